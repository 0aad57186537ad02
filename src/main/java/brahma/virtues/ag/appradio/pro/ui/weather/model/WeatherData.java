/*
 * Serializable top-level wrapper that Gson fills with a location and its weather reading, read
 * from the JSON keys locale and weather.
 */
package brahma.virtues.ag.appradio.pro.ui.weather.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeatherData implements Serializable {

    /**
     * Locale is not imported, so this is the model package's own Locale class, not
     * java.util.Locale.
     */
    @SerializedName("locale")
    private Locale locale;

    @SerializedName("weather")
    private Weather weather = null;

    public Locale getLocale() { return locale; }

    public Weather getWeather() {
        return weather; }

    public void setLocale(Locale locale) { this.locale = locale;}

    public void setWeather(Weather weather) {
        this.weather = weather;
    }
}
