package androidx;

import android.app.Activity;
import android.content.Intent;

import brahma.virtues.ag.appradio.pro.ui.weather.model.WeatherData;

/**
 * Small callbacks told apart by the int; {@link #x} is the object each acts on.
 * 4: MainActivity's refresh from its session (zH), each minute and at start.
 * 5: the SplashActivity its IntroVideoView leaves for MainActivity.
 * 6: WeatherListActivity's day picked, handed back as "ID" with RESULT_OK.
 */
public final class jd {
  public final int kind;
  public final Object x;

  public jd(int kind, Object x) {
    this.kind = kind;
    this.x = x;
  }

  public final void run(Object value) {
    switch (kind) {
      case 4:
        zH.show((EI) x);
        break;
      case 6:
        Activity activity = (Activity) x;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("ID", (WeatherData) value));
        activity.finish();
        break;
    }
  }
}
