package androidx;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import brahma.virtues.ag.appradio.pro.ui.weather.WeatherActivity;

/**
 * Takes the device's current location and loads the weather there.
 */
public final class Jb0 implements LocationListener {
  public final WeatherActivity activity;

  public Jb0(WeatherActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onLocationChanged(Location location) {
    activity.loadWeather(location.getLatitude(), location.getLongitude());
  }

  // Abstract before API 30, so they must be here for the older devices the app supports.
  @Override
  public final void onStatusChanged(String provider, int status, Bundle extras) {
  }

  @Override
  public final void onProviderEnabled(String provider) {
  }

  @Override
  public final void onProviderDisabled(String provider) {
  }
}
