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
  public final WeatherActivity activity;
  public final int kind;

  public Lb0(WeatherActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (kind == 0) {
      activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    } else {
      activity.loadWeather(-16.7044, -49.2406);
    }
  }
}
