package androidx;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import brahma.virtues.ag.appradio.pro.ui.weather.WeatherActivity;

/**
 * The buttons of the "location is off" dialog: 0 opens the location settings, 1 loads the weather
 * for the default location.
 */
public final class Lb0 implements DialogInterface.OnClickListener {
  public final WeatherActivity a;
  public final int b;

  public Lb0(WeatherActivity a, int b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (b == 0) {
      a.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    } else {
      a.loadWeather(-16.7044, -49.2406);
    }
  }
}
