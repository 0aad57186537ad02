/*
 * Plays an intro video from the app's assets in the splash layout and reports opening and closing
 * to SM with Events.ABRIR and Events.FECHAR. The video view acts as its own error, prepared and
 * completion listener, and is given a jd built with this activity.
 */
package brahma.virtues.ag.appradio.pro.ui.splash;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;

import androidx.SM;
import androidx.appcompat.app.AppCompatActivity;
import androidx.jd;
import androidx.w90;
import androidx.y90;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.utils.Events;
import brahma.virtues.ag.appradio.pro.view.video.IntroVideoView;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {

  @Override public final void onCreate (Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    setContentView (R.layout.activity_splash);
    SM.v (this).z (Events.SPLASH, Events.ACTIVITY,
        Events.ABRIR);
    IntroVideoView vv =
        findViewById (R.id.video_view);
    // This is a path rather than a full URI: the asset folder prefix joined to a name taken from
    // string resources.
    String uri_video_name = "/android_asset/" +
        getString (R
            .string.splash_video_dir);
    vv.splashRef = new jd (5, SplashActivity.this);
    vv.setOnErrorListener (vv);
    vv.setOnPreparedListener (vv);
    vv.setOnCompletionListener (vv);
    vv.delegate.k ();
    // The intro video plays without any controls attached.
    y90 controls = vv.s;
    if (controls != null) {
      // Removing the view alone would leave the controls still pointing at vv, so
      // setVideoView(null) breaks that link too.
      w90 controlsView = (w90) controls;
      vv.removeView (controlsView);
      controlsView.setVideoView (null);
    }
    // The URI is set last, after the listeners and the jd are in place.
    vv.setVideoURI (Uri.parse (uri_video_name));
  }

  @Override public final void onDestroy () {
    SM.v (this).z (Events.SPLASH, Events.ACTIVITY,
        Events.FECHAR);
    super.onDestroy ();
  }

  /**
   * Because super is not called, the back press does not finish the activity.
   */
  @Override public final void onBackPressed () {
    // Pressing back is ignored while the splash is shown.
  }

  public static final int DEFAULT_VALUE = 0;
}
