/*
 * Tests the weather screens. These are WeatherActivity's permission and location-provider flow,
 * WeatherListActivity's forecast list fed by a MockWebServer on port 8089, and WeatherFragment's
 * rendering of one day. WeatherActivity's own load cannot complete here, so assertLoads counts a
 * RuntimeException thrown from loadWeather as proof that a load was attempted. DAY is the one-day
 * JSON reused for the list reply and for the result returned to the fragment.
 */
package brahma.virtues.ag.appradio.pro.ui.weather;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.FUSED_PROVIDER;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.WeatherFragment;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.ui.weather.model.WeatherData;
import com.google.gson.Gson;
import java.util.Calendar;
import java.util.TimeZone;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
  /**
   * Written with single quotes for readability, then turned into double quotes so Gson can parse
   * it.
   */
  static final String DAY = ("{'locale':{'city':'São Paulo','uf':'SP'},'weather':{'date':'Hoje','condition':'Chuva',"
      + "'icon':'c2','temperature':21,'sensation':20,'humidity':82,'pressure':1016,'windVelocity':10}}").replace('\'', '"');

  // WeatherActivity's own request has a hidden, here empty, address, so OkHttp refuses it.
  static void assertLoads(ThrowingRunnable run) {
    // getStackTraceString includes every cause, so the attempt counts wherever loadWeather appears
    // in the chain, and an exception from elsewhere fails.
    assertTrue(Log.getStackTraceString(assertThrows(RuntimeException.class, run)).contains("WeatherActivity.loadWeather"));
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /**
   * Idling after the click lets work the button handler posted to the main looper run.
   */
  static void click(int button) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void asksPermissionThenLoadsCurrentOrDefaultLocation() {
    var a = Robolectric.buildActivity(WeatherActivity.class).setup().get();
    var asked = shadowOf(a).getLastRequestedPermission();
    String[] both = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
    assertArrayEquals(both, asked.requestedPermissions);
    var lm = shadowOf(a.getSystemService(LocationManager.class));
    lm.setProviderEnabled(FUSED_PROVIDER, true);
    // Fine is denied (-1) and coarse granted (0); one grant is enough to go on to the enabled
    // fused provider, whose fix must trigger a load.
    a.onRequestPermissionsResult(asked.requestCode, both, new int[] {-1, 0}); // approximate only
    assertLoads(() -> {
      lm.simulateLocation(new Location(FUSED_PROVIDER));
      ShadowLooper.idleMainLooper();
    });
    lm.setProviderEnabled(FUSED_PROVIDER, false);
    // With the provider off, granting both shows a dialog whose positive button opens the location
    // settings screen.
    a.onRequestPermissionsResult(100, both, new int[] {0, 0});
    click(AlertDialog.BUTTON_POSITIVE);
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    // Asking again brings the dialog back; its negative button loads the default location.
    a.requestLocation();
    assertLoads(() -> click(AlertDialog.BUTTON_NEGATIVE));
    // Denying both permissions also falls back to a load.
    assertLoads(() -> a.onRequestPermissionsResult(100, both, new int[] {-1, -1}));
  }

  @Test
  public void listShowsServerForecastAndReturnsPickedDay() throws Exception {
    MockWebServer server = new MockWebServer();
    // Two days, the second dated "Amanhã", so the clicked row can be told apart.
    server.enqueue(new MockResponse().setBody("[" + DAY + "," + DAY.replace("Hoje", "Amanhã") + "]"));
    server.start(8089);
    try {
      var a = Robolectric.buildActivity(WeatherListActivity.class,
          new Intent().putExtra("LAT", -23.5).putExtra("LNG", -46.6)).setup().get();
      // The coordinates from the extras must appear unchanged in the query.
      assertEquals("/forecast?lat=-23.5&lng=-46.6", server.takeRequest(5, SECONDS).getPath());
      // Waits up to 400 × 50 ms, about 20 seconds, for the refresh indicator to stop.
      for (int i = 0; i < 400 && a.swipeRefresh.isRefreshing(); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      RecyclerView list = a.findViewById(R.id.list);
      assertFalse(a.swipeRefresh.isRefreshing());
      assertEquals(1, list.getItemDecorationCount());
      // Row 1 is the second day, so the result must carry "Amanhã".
      list.getChildAt(1).performClick();
      assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
      assertEquals("Amanhã", ((WeatherData) shadowOf(a).getResultIntent().getSerializableExtra("ID")).getWeather().getDate());
    } finally {
      server.shutdown();
    }
  }

  @Test
  public void fragmentShowsTheListsDayWithSunriseAndGreeting() {
    TimeZone zone = TimeZone.getDefault();
    // Sunrise is computed for local time, so the zone is pinned for the expected range; finally
    // restores it because the default is JVM-wide.
    TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
    try {
      var a = Robolectric.buildActivity(WeatherActivity.class).setup().get();
      var f = (WeatherFragment) a.getSupportFragmentManager().getFragments().get(0);
      // Set before clicking so the coordinates travel in the list intent.
      f.latitude = -23.55;
      f.longitude = -46.63;
      a.findViewById(R.id.bt_more).performClick();
      var more = shadowOf(a).getNextStartedActivityForResult();
      assertEquals(100, more.requestCode);
      assertEquals(WeatherListActivity.class.getName(), more.intent.getComponent().getClassName());
      assertEquals(-46.63, more.intent.getDoubleExtra("LNG", 0), 0);
      // Returns DAY as if the list had delivered it for request code 100.
      shadowOf(a).receiveResult(more.intent, Activity.RESULT_OK,
          new Intent().putExtra("ID", new Gson().fromJson(DAY, WeatherData.class)));
      ShadowLooper.idleMainLooper();
      String shown = "";
      for (int id : new int[] {R.id.textView_celsius, R.id.textView_city, R.id.textView_cloud, R.id.textView_termic,
          R.id.textView_atm, R.id.textView_air, R.id.textView_humity, R.id.textView_day}) {
        shown += text(a, id) + "|";
      }
      // The icon code "c2" must also map to ic_weather_c below.
      assertEquals("21|São Paulo, SP|Céu: Chuva|Sensação térmica: 20°|Pressão: 1016 hPa|Vento: 10 km/h|Umidade: 82%|Hoje|",
          shown);
      ImageView icon = a.findViewById(R.id.imageView_weather);
      assertEquals(R.drawable.ic_weather_c, shadowOf(icon.getDrawable()).getCreatedFromResId());
      // São Paulo's sunrise falls between 05:10 and 06:50 over the year.
      String sunrise = text(a, R.id.textView_sunrise);
      // HH:mm strings are zero-padded, so comparing them as text orders them like times.
      assertTrue(sunrise, sunrise.compareTo("05:10") >= 0 && sunrise.compareTo("06:50") <= 0);
      f.latitude = 90; // at the pole the formula finds no sunrise on any day
      f.updateViews();
      assertEquals("", text(a, R.id.textView_sunrise));
      // Hours 1 to 11 greet morning, 12 to 17 afternoon, and all others, including 0, night.
      int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
      assertEquals(a.getString(hour >= 1 && hour < 12 ? R.string.string_morning
          : hour >= 12 && hour < 18 ? R.string.string_afternoon : R.string.string_night),
          text(a, R.id.textView_msg));
      a.findViewById(R.id.bt_back).performClick();
      assertTrue(a.isFinishing());
    } finally {
      TimeZone.setDefault(zone);
    }
  }
}
