/*
 * Gson fills both fields from the JSON keys named in @SerializedName; there are no setters, so the
 * values are only read through the getters.
 */
package brahma.virtues.ag.appradio.pro.ui.weather.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Locale implements Serializable {

    @SerializedName("city")
    private String city;

    @SerializedName("uf")
    private String uf;

    public String getCity() {
        return city;
    }

    public String getUf() {
        return uf;
    }
}
