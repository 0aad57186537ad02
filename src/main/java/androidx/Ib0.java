/*
 * Delivers one weather lookup's result to the screen that asked for it, chosen by the kind set at
 * construction. The coordinates asked for travel with the result so the weather fragment can keep
 * them.
 */
package androidx;

import android.app.Activity;

import brahma.virtues.ag.appradio.pro.ui.weather.WeatherActivity;
import brahma.virtues.ag.appradio.pro.ui.weather.WeatherListActivity;
import brahma.virtues.ag.appradio.pro.ui.weather.model.WeatherData;

import java.util.Arrays;

/**
 * Takes the weather answer for a place: 0 gives the first day to WeatherActivity's fragment, 1
 * fills WeatherListActivity's list.
 */
public final class Ib0 {
  public final Activity activity;
  public final double latitude;
  public final double longitude;
  public final int kind;

  public Ib0(Activity activity, double latitude, double longitude, int kind) {
    this.activity = activity;
    this.latitude = latitude;
    this.longitude = longitude;
    this.kind = kind;
  }

  public final void onWeather(WeatherData[] days) {
    // Any kind other than 0 takes this list branch, so the activity must then be a
    // WeatherListActivity or the cast throws.
    if (kind == 0) {
      // An empty answer leaves the fragment showing what it had before.
      if (days.length > 0) {
        // Takes the first fragment in the manager to be the WeatherFragment.
        WeatherFragment fragment = (WeatherFragment)
            ((WeatherActivity) activity).getSupportFragmentManager().getFragments().get(0);
        // The four fields and the view update happen under the fragment's lock, together.
        synchronized (fragment) {
          fragment.latitude = latitude;
          fragment.longitude = longitude;
          fragment.weatherData = days[0];
          fragment.updateViews();
        }
      }
    } else {
      WeatherListActivity list = (WeatherListActivity) activity;
      list.swipeRefresh.setRefreshing(false);
      list.adapter.days = Arrays.asList(days);
      list.adapter.notifyDataSetChanged();
    }
  }
}
