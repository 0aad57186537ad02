/*
 * Plain serializable holder for one weather reading that Gson fills from JSON, with each field
 * bound by @SerializedName to the key of the same name and no checks or conversions in its getters
 * and setters. A key missing from the JSON leaves its field at the Java default, so numeric fields
 * read 0 and text fields read null.
 */
package brahma.virtues.ag.appradio.pro.ui.weather.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Weather implements Serializable {

    /**
     * Text fields keep whatever string the JSON holds; date and icon are not parsed or validated
     * here.
     */
    @SerializedName("condition")
    private String condition;

    @SerializedName("date")
    private String date;

    /**
     * The numeric fields are int, so the JSON must carry whole numbers for these keys; Gson fails
     * on a fractional value such as 12.5.
     */
    @SerializedName("humidity")
    private int humidity;

    @SerializedName("icon")
    private String icon;

    @SerializedName("pressure")
    private int pressure;

    @SerializedName("sensation")
    private int sensation;

    @SerializedName("temperature")
    private int temperature;

    @SerializedName("windVelocity")
    private int windVelocity;

    public String getCondition() {
        return condition;
    }

    public String getDate() {
        return date;
    }

    public int getHumidity() {
        return humidity;
    }

    public String getIcon() {
        return icon;
    }

    public int getPressure() {
        return pressure;
    }

    public int getSensation() {
        return sensation;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getWindVelocity() {
        return windVelocity;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setSensation(int sensation) {
        this.sensation = sensation;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setWindVelocity(int windVelocity) {
        this.windVelocity = windVelocity;
    }
}
