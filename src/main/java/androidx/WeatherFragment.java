/*
 * Fragment that shows a WeatherData record, a sunrise time computed locally, and a greeting picked
 * from the current hour. The sunrise comes from latitude, longitude, the day of the year and the
 * default time zone. onCreateView inflates the layout, onViewCreated binds the views and renders,
 * and onActivityResult swaps in new data and renders again. updateViews is the single render path,
 * and it does nothing until both the views and the data exist. Each render also posts a
 * PostRunnable on the main looper, through the handler that onDestroy clears.
 */
package androidx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.ui.weather.model.WeatherData;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class WeatherFragment extends Fragment {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * This field is replaced on every render that gets past the guard, and it stays null if no
     * render ever has.
     */
    public Handler handler;
    /**
     * Both values are in degrees and are read only by the sunrise calculation. Nothing in this
     * class assigns them, so each stays 0.0 unless set elsewhere.
     */
    public double latitude;
    public double longitude;
    public ImageView weatherIcon;
    /**
     * This stays null until onActivityResult stores a result.
     */
    public WeatherData weatherData;
    public TextView cityText, humidityText, dayText, temperatureText, cloudText,
            messageText, pressureText, sunriseText, thermalText, windText;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The views must be bound before updateViews runs, because it dereferences all of them
        // once temperatureText is non-null.
        temperatureText = view.findViewById(R.id.textView_celsius);
        cityText = view.findViewById(R.id.textView_city);
        cloudText = view.findViewById(R.id.textView_cloud);
        thermalText = view.findViewById(R.id.textView_termic);
        pressureText = view.findViewById(R.id.textView_atm);
        windText = view.findViewById(R.id.textView_air);
        humidityText = view.findViewById(R.id.textView_humity);
        sunriseText = view.findViewById(R.id.textView_sunrise);
        weatherIcon = view.findViewById(R.id.imageView_weather);
        messageText = view.findViewById(R.id.textView_msg);
        dayText = view.findViewById(R.id.textView_day);
        // This renders at once if data is already present; otherwise updateViews returns without
        // effect.
        updateViews();
        // The same listener class serves both buttons, and the second argument tells them apart: 0
        // for bt_more, 1 for bt_back.
        view.findViewById(R.id.bt_more).setOnClickListener(new WeatherClickListener(this, 0));
        view.findViewById(R.id.bt_back).setOnClickListener(new WeatherClickListener(this, 1));
    }

    public final void updateViews() {
        // A null temperatureText means onViewCreated has not bound the views yet. A null
        // weatherData means there is nothing to show.
        if (temperatureText == null || weatherData == null) {
            return;
        }

        temperatureText.setText(String.valueOf(weatherData.getWeather().getTemperature()));
        cityText.setText(weatherData.getLocale().getCity() + ", " + weatherData.getLocale().getUf());
        cloudText.setText(getResources().getString(R.string.string_cloud, weatherData.getWeather().getCondition()));
        thermalText.setText(getResources().getString(R.string.string_termal, weatherData.getWeather().getSensation()));
        pressureText.setText(getResources().getString(R.string.string_atm, weatherData.getWeather().getPressure()));
        windText.setText(getResources().getString(R.string.string_wind, weatherData.getWeather().getWindVelocity()));
        // The percent sign is added to the value before formatting, so a humidity of 80 is passed
        // in as "80%".
        humidityText.setText(getResources().getString(R.string.string_humidity, weatherData.getWeather().getHumidity() + "%"));
        // The drawable name uses only the icon code's first character, so an icon code of "3d"
        // looks up ic_weather_3 in this app's package.
        weatherIcon.setImageResource(getResources().getIdentifier("ic_weather_" + weatherData.getWeather().getIcon().substring(0, 1), "drawable", requireContext().getPackageName()));
        // new BigDecimal(double) keeps the exact binary value of each coordinate.
        BigDecimal latitude = new BigDecimal(this.latitude);
        BigDecimal longitude = new BigDecimal(this.longitude);
        // The default zone serves both for the calendar and for the daylight-time check further
        // down.
        TimeZone tz = TimeZone.getDefault();

        // Sunrise time for the given coordinates
        TextView textView = this.sunriseText;
        // Formats the result as a 24-hour clock, for example "05:45".
        DateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        SolarConstants constants = SolarConstants.DEFAULT;
        calendar.setTimeZone(tz);
        // Hour estimate (6 − longitude/15) as a day fraction, e.g. longitude −45 gives (6 +
        // 3)/24 = 0.375.
        BigDecimal subtract = (BigDecimal.valueOf(6).subtract(longitude.divide(BigDecimal.valueOf(15), 4, RoundingMode.HALF_EVEN))).divide(BigDecimal.valueOf(24), 4, RoundingMode.HALF_EVEN);
        // calendar.get(6) is Calendar.DAY_OF_YEAR. Adding the day fraction above gives, for day
        // 100 at longitude −45, the value 100.375.
        BigDecimal normalize = SolarMath.normalize(new BigDecimal(calendar.get(6)).add(subtract));
        BigDecimal subtract2 = SolarMath.normalize(SolarMath.normalize(new BigDecimal("0.9856").multiply(normalize)).subtract(new BigDecimal("3.289")));
        BigDecimal bigDecimal2 = new BigDecimal(Math.sin(SolarMath.toRadians(subtract2).doubleValue()));
        BigDecimal bigDecimal3 = new BigDecimal(Math.sin(SolarMath.normalize(SolarMath.toRadians(subtract2).multiply(BigDecimal.valueOf(2))).doubleValue()));
        BigDecimal add = subtract2.add(SolarMath.normalize(bigDecimal2.multiply(new BigDecimal("1.916")))).add(SolarMath.normalize(bigDecimal3.multiply(new BigDecimal("0.020"))).add(new BigDecimal("282.634")));
        // A value above 360 is reduced once by 360.
        BigDecimal normalize2 = SolarMath.normalize(add.doubleValue() > 360.0d ? add.subtract(BigDecimal.valueOf(360)) : add);
        BigDecimal normalize3 = SolarMath.normalize(BigDecimal.valueOf(Math.sin(SolarMath.toRadians(normalize2).doubleValue())).multiply(new BigDecimal("0.39782")));
        BigDecimal normalize4 = SolarMath.normalize(BigDecimal.valueOf(Math.cos(BigDecimal.valueOf(Math.asin(normalize3.doubleValue())).doubleValue())));
        BigDecimal normalize5 = SolarMath.normalize(BigDecimal.valueOf(Math.cos(SolarMath.toRadians(constants.zenithAngle).doubleValue()))
                .subtract(normalize3.multiply(BigDecimal.valueOf(Math.sin(SolarMath.toRadians(latitude).doubleValue()))))
                .divide((normalize4.multiply(BigDecimal.valueOf(Math.cos(SolarMath.toRadians(latitude).doubleValue())))), 4, RoundingMode.HALF_EVEN));
        BigDecimal sunrise;
        // Outside [-1, 1] Math.acos has no real result. In that case sunrise stays null and the
        // text view is set to empty.
        if (normalize5.doubleValue() < -1.0d || normalize5.doubleValue() > 1.0d) {
            sunrise = null;
        } else {
            // Takes 360 minus the arc cosine, converted from radians to degrees by the 57.29…
            // factor, and divides by 15 to turn degrees into hours.
            BigDecimal divide = BigDecimal.valueOf(360).subtract(SolarMath.normalize(SolarMath.normalize(BigDecimal.valueOf(Math.acos(normalize5.doubleValue()))).multiply(new BigDecimal(57.29577951308232d)))).divide(BigDecimal.valueOf(15), 4, RoundingMode.HALF_EVEN);
            BigDecimal multiply = SolarMath.normalize(SolarMath.normalize(new BigDecimal(Math.tan(SolarMath.toRadians(normalize2).doubleValue())).multiply(new BigDecimal(57.29577951308232d))).multiply(new BigDecimal("0.91764")));
            BigDecimal multiply2 = SolarMath.normalize(SolarMath.normalize(new BigDecimal(Math.atan(SolarMath.toRadians(multiply).doubleValue())).multiply(new BigDecimal(57.29577951308232d))));
            // Wraps the angle into 0–360 with a single add or subtract of 360.
            if (multiply2.doubleValue() < 0.0d) {
                multiply2 = multiply2.add(BigDecimal.valueOf(360));
            } else if (multiply2.doubleValue() > 360.0d) {
                multiply2 = multiply2.subtract(BigDecimal.valueOf(360));
            }
            // This moves the angle into the same 90-degree quadrant as normalize2, then converts
            // to hours. With normalize2 = 200 and multiply2 = 20, it adds 180 − 0 to get 200, and
            // 200 / 15 = 13.3333.
            BigDecimal subtract3 = multiply2.add((normalize2.divide(BigDecimal.valueOf(90), 0, RoundingMode.FLOOR)).multiply(BigDecimal.valueOf(90))
                    .subtract((multiply2.divide(BigDecimal.valueOf(90), 0, RoundingMode.FLOOR)).multiply(BigDecimal.valueOf(90))))
                    .divide(BigDecimal.valueOf(15), 4, RoundingMode.HALF_EVEN);
            BigDecimal subtract4 = (divide.add(subtract3).subtract(normalize.multiply(new BigDecimal("0.06571")))).subtract(new BigDecimal("6.622"));
            // Wraps the hour value into 0–24 with a single step.
            if (subtract4.doubleValue() < 0.0d) {
                subtract4 = subtract4.add(BigDecimal.valueOf(24));
            } else if (subtract4.doubleValue() > 24.0d) {
                subtract4 = subtract4.subtract(BigDecimal.valueOf(24));
            }
            // Subtracts longitude / 15 hours and adds the zone offset. calendar.get(15) is
            // Calendar.ZONE_OFFSET in milliseconds, divided into hours to 2 significant digits;
            // for example, −10800000 ms becomes −3.
            BigDecimal add2 = (SolarMath.normalize(subtract4).subtract(longitude.divide(BigDecimal.valueOf(15), 4, RoundingMode.HALF_EVEN))).add(new BigDecimal(calendar.get(15)).divide(new BigDecimal(3600000), new MathContext(2)));
            // One hour is added whenever the current moment falls in daylight time for the default
            // zone.
            if (tz.inDaylightTime(calendar.getTime())) {
                add2 = add2.add(BigDecimal.ONE);
            }
            // Only values above 24 are wrapped here; negative values are handled when the Calendar
            // is built.
            if (add2.doubleValue() > 24.0d) {
                add2 = add2.subtract(BigDecimal.valueOf(24));
            }
            sunrise = add2;
        }
        Calendar sunrise2 = null;
        if (sunrise != null) {
            // The clone keeps today's date and zone, and only the clock fields are replaced below.
            sunrise2 = (Calendar) calendar.clone();
            BigDecimal zero = BigDecimal.ZERO;
            // A negative hour is moved into the previous day. For example, −0.5 becomes 23.5 with
            // the date shifted back 24 hours.
            if (sunrise.compareTo(zero) == -1) {
                sunrise = sunrise.add(BigDecimal.valueOf(24.0));
                sunrise2.add(Calendar.HOUR_OF_DAY, -24);
            }
            // The hour comes from the integer part and the minutes from the fraction. For example,
            // 5.7500 splits into "5" and "7500", and 0.7500 × 60 = 45 gives 05:45.
            String[] split = sunrise.toPlainString().split("\\.");
            int parseInt = Integer.parseInt(split[0]);
            BigDecimal scale = new BigDecimal("0." + split[1]).multiply(BigDecimal.valueOf(60)).setScale(0, RoundingMode.HALF_EVEN);
            // A fraction such as 0.9950 gives 59.7 minutes, which rounds to 60, so the hour
            // advances and the minutes reset to 0.
            if (scale.intValue() == 60) {
                parseInt++;
                scale = zero;
            }
            // An hour of 24, reached through that carry, is written as 0.
            sunrise2.set(Calendar.HOUR_OF_DAY, parseInt == 24 ? 0 : parseInt);
            sunrise2.set(Calendar.MINUTE, scale.intValue());
            sunrise2.set(Calendar.SECOND, 0);
            sunrise2.set(Calendar.MILLISECOND, 0);
            sunrise2.setTimeZone(calendar.getTimeZone());
        }
        textView.setText(sunrise2 == null ? "" : sdf.format(sunrise2.getTime()));

        // The greeting reads a fresh Calendar. Hours 1–11 give morning, 12–17 give afternoon, and
        // 0 or 18–23 give night.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= 1 && hour < 12) {
            messageText.setText(R.string.string_morning);
        } else if (hour >= 12 && hour < 18) {
            messageText.setText(R.string.string_afternoon);
        } else {
            messageText.setText(R.string.string_night);
        }
        // The handler is kept so onDestroy can cancel the posted runnable.
        handler = new Handler(Looper.getMainLooper());
        handler.post(new PostRunnable(14, this));
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        // Only request code 100 with result -1, which is Activity.RESULT_OK, is handled; anything
        // else returns before the intent is read.
        if (i != 100 || i2 != -1) {
            return;
        }

        // The "ID" extra must hold a WeatherData, or the cast throws.
        WeatherData serializableExtra = (WeatherData) intent.getSerializableExtra("ID");
        // Locking the fragment makes the data swap and the render one step with respect to other
        // code that synchronizes on this fragment.
        synchronized (this) {
            weatherData = serializableExtra;
            updateViews();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // turn on the options menu once and refresh it if the fragment is shown
        setHasOptionsMenu(true);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot uses the container only for layout parameters and leaves
        // attaching the view to the fragment machinery.
        return inflater.inflate(R.layout.fragment_weather, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The handler is null if no render ever got past the guard in updateViews.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
