package brahma.virtues.ag.appradio.pro.ui.weather;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.Ib0;
import androidx.Jb0;
import androidx.Ju;
import androidx.appcompat.app.AlertDialog;
import androidx.Lb0;
import androidx.SM;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.r60;
import androidx.sx;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.utils.Events;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Shows the weather for the device's location, or for a default
 * location when the current one is not available.
 */
public class WeatherActivity extends AppCompatActivity {

  public static final int DEFAULT_VALUE = 0;

  /**
   * @param savedInstanceState A bundle object reference instance.
   *                           Can be <="null"/>.
   */
  @Override
  public final void onCreate (final Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    setContentView (R.layout.activity_weather);
    SM.v (this).z (Events.CLIMA, Events.ACTIVITY, Events.ABRIR);
    if ((ContextCompat.checkSelfPermission (this,
        Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED)
        && (ContextCompat.checkSelfPermission
        (this, Manifest.permission.ACCESS_COARSE_LOCATION)
        != PackageManager.PERMISSION_GRANTED)) {
      if (Build.VERSION
          .SDK_INT <
          Build.VERSION_CODES.M
          || !ActivityCompat.shouldShowRequestPermissionRationale
            (this, Manifest.permission
                .ACCESS_FINE_LOCATION)) { /*
        Requesting desired permissions.
         */
          final String[] permissions = {
              Manifest.permission. ACCESS_FINE_LOCATION,
              Manifest.permission.ACCESS_COARSE_LOCATION
          };
          ActivityCompat.requestPermissions (
              this, permissions, 100);
      } else {
          /*
          Desired permission, whether (fine/coarse), was denied before.
          Load weather information with default location.
           */
          loadWeather (-16.7044, -49.2406);
      }
    } else {
      requestLocation ();
    }
  }

  @Override
  public final void onActivityResult (int requestCode, int
      resultCode, Intent data) {
    super.onActivityResult (requestCode, resultCode, data);
    if (requestCode == 100 && resultCode == RESULT_OK) {
      this
          .getSupportFragmentManager ().
          getFragments ().get (0).onActivityResult
            (requestCode, resultCode, data);
    }
  }

  @SuppressWarnings("ConstantConditions")
  public final void requestLocation () {
    /*
     * Loading weather information with current location.
     */
    LocationManager locationManager =
        (LocationManager) this.getSystemService (Context.LOCATION_SERVICE);
    String provider;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      provider = LocationManager.FUSED_PROVIDER;
    } else {
      provider = LocationManager.NETWORK_PROVIDER;
    }
    boolean isEnabled = locationManager.isProviderEnabled (provider);
    if (isEnabled) {
                locationManager.requestSingleUpdate (
                    provider,
                    new Jb0
                        (this),
                    Looper.myLooper());
    } else {
      AlertDialog.Builder lb = new AlertDialog.Builder (this);
      lb.setTitle (R.string.alert_location);
      lb.setMessage (R.string.alert_location_msg);
      lb.setCancelable(false);
      lb.setPositiveButton(android.R.string.yes,
          new Lb0(this, 0));
      lb.setNegativeButton(android.R.string.no,
          new Lb0 (this, 1));
      lb.show();
    }
  }

  /**
   * Delegates the menu creation to the parent activity.
   *
   * @param menu Menu's reference.
   * @return Whether the menu should be displayed.
   */
  @Override
  public final boolean onCreateOptionsMenu (final Menu menu) {
    return super.onCreateOptionsMenu (menu);
  }

  @Override
  public final void onDestroy () {
    SM.v (this).z (Events.CLIMA, Events.ACTIVITY, Events.FECHAR);
    super.onDestroy ();
  }

  @Override
  public final boolean onOptionsItemSelected (final MenuItem item) {
    if (android.R.id.home == item.getItemId ()) {
      onBackPressed ();
    }
    return super.onOptionsItemSelected (item);
  }

  @Override public final void onRequestPermissionsResult
      (int requestCode, String[] permissions, int[]
          grantResults) {
        super.onRequestPermissionsResult (requestCode,
            permissions, grantResults);
    // Coarse, asked last, is granted whenever fine is, so it alone tells whether either was.
    if (grantResults.length > 0
        && grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED) {
      if ((grantResults.length > 1
          && grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
                requestLocation ();
            } else { /*
                Desired permission, whether (fine/coarse), has not been granted.
                Load weather information with default location.
                */
                loadWeather (-16.7044, -49.2406);
            }
        } else { /*
            Desired permission, whether (fine/coarse), has not been granted.
            Load weather information with default location.
            */
            loadWeather (-16.7044, -49.2406);
        }
    }

  /**
   * Posts the coordinates and hands the response to a listener.
   *
   * @param lat Location's latitude value.
   * @param lng Location's longitude value.
   */
  public final void loadWeather (double lat, double lng) {
    r60 scope = new r60 (6);
    Ib0 listener = new Ib0
        (this, lat, lng, 0);
    OkHttpClient client = new OkHttpClient ();
    Request.Builder builder = new Request.Builder ();
    builder.url (Ju.i ("").concat (Ju.i ("")));
    FormBody.Builder form = new FormBody.Builder ();
    form.add ("latitude", String.valueOf (lat));
    form.add ("longitude", String.valueOf (lng));
    builder.method ("POST", form.build ());
    Request request = builder.build ();
    FirebasePerfOkHttpClient
        .enqueue
        (client.newCall (request),
            new
            sx
                (scope, listener, client));
    }
}
