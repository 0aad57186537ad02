package brahma.virtues.ag.appradio.pro.ui.weather.model;

import androidx.RY;

import java.io.Serializable;

public class WeatherData implements Serializable {

    @RY("locale")
    private Locale locale;

    /**
     * Both fields start null; callers of getWeather and getLocale must handle the unset case.
     */
    @RY("weather")
    private Weather weather = null;

    public Locale getLocale() { return locale; }

    public Weather getWeather() {
        return weather; }

    public void setLocale(Locale locale) { this.locale = locale;}

    public void setWeather(Weather weather) {
        this.weather = weather;
    }
}
