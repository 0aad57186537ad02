package androidx;

import android.app.Activity;
import android.content.Intent;

import brahma.virtues.ag.appradio.pro.ui.weather.model.WeatherData;

/**
 * Small callbacks told apart by the int; {@link #x} is the object each acts on.
 * 6: WeatherListActivity's day picked, handed back as "ID" with RESULT_OK.
 */
public final class jd {
  public final int w;
  public final Object x;

  public jd(int w, Object x) {
    this.w = w;
    this.x = x;
  }

  public final void a(Object value) {
    switch (w) {
      case 6:
        Activity activity = (Activity) x;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("ID", (WeatherData) value));
        activity.finish();
        break;
    }
  }
}
