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
  public final Activity x;
  public final double a;
  public final double b;
  public final int c;

  public Ib0(Activity x, double a, double b, int c) {
    this.x = x;
    this.a = a;
    this.b = b;
    this.c = c;
  }

  public final void a(WeatherData[] days) {
    if (c == 0) {
      if (days.length > 0) {
        WeatherFragment fragment = (WeatherFragment)
            ((WeatherActivity) x).getSupportFragmentManager().getFragments().get(0);
        synchronized (fragment) {
          fragment.latitude = a;
          fragment.longitude = b;
          fragment.weatherData = days[0];
          fragment.updateViews();
        }
      }
    } else {
      WeatherListActivity activity = (WeatherListActivity) x;
      activity.swipeRefresh.setRefreshing(false);
      activity.adapter.c = Arrays.asList(days);
      activity.adapter.notifyDataSetChanged();
    }
  }
}
