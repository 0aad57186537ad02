package brahma.virtues.ag.appradio.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.media.MediaBrowserServiceCompat;

import brahma.virtues.ag.appradio.pro.service.MediaService;
import brahma.virtues.ag.appradio.pro.service.MediaServiceTest;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Robolectric as the app's host: starts the launcher activity the manifest declares, lets the
 * intro play into the main screen, then opens each screen the main screen's buttons open. Writes
 * a PNG of each screen to target/screens/ and prints the screens it opened. Run by the README's
 * start command, with the stand-in server running; `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = MediaServiceTest.Controls.class)
public class AppRun {
  final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void start() throws Exception {
    // The device: every stream and video plays for three seconds, and the system binds the
    // media service for the browser.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 200));
    MediaService service = Robolectric.setupService(MediaService.class);
    MediaServiceTest.Controls.session = service.mediaSession.getMediaSession();
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class),
        service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));

    Activity splash = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    idle(3500);
    Activity main = show(shadowOf(app).getNextStartedActivity());
    for (int button : new int[] {R.id.bt_menu, R.id.bt_weather, R.id.bt_media}) {
      main.findViewById(button).performClick();
      show(shadowOf(app).getNextStartedActivity());
    }
  }

  Activity show(Intent intent) throws Exception {
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    idle(500);
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File file = new File("target/screens/" + type.getSimpleName() + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("opened " + type.getSimpleName() + " -> " + file);
    return activity;
  }

  static void idle(int ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }
}
