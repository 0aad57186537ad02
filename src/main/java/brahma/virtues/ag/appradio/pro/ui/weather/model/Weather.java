package brahma.virtues.ag.appradio.pro.ui.weather.model;

import androidx.RY;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so adding, removing or retyping a field changes
 * the computed UID and older serialized copies no longer deserialize.
 */
public class Weather implements Serializable {

    @RY("condition")
    private String condition;

    @RY("date")
    private String date;

    /**
     * Numeric fields are primitive int, so a value never supplied reads as 0, not null; only the
     * String fields can be null.
     */
    @RY("humidity")
    private int humidity;

    @RY("icon")
    private String icon;

    @RY("pressure")
    private int pressure;

    @RY("sensation")
    private int sensation;

    @RY("temperature")
    private int temperature;

    @RY("windVelocity")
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
