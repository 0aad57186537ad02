/*
 * Tests the splash, main and media screens against a real MediaService bound in process.
 * bindService gives every data source a 5000 ms duration and a 100 ms preparation delay: waits of
 * 100 ms let playback start, and waits of 5000 ms let the intro end. Short helpers idle the
 * looper, name the next started activity, read a drawable's resource id, click and wait, and drag.
 * The tests cover play and pause, metadata, the volume slider and long presses, each social link
 * and screen, activity results and back, and a fake in-app update.
 */
package brahma.virtues.ag.appradio.pro.ui.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.content.pm.ActivityInfo;
import android.media.*;
import android.media.session.MediaController;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.*;
import androidx.media.MediaBrowserServiceCompat;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.service.*;
import brahma.virtues.ag.appradio.pro.ui.media.MediaActivity;
import brahma.virtues.ag.appradio.pro.ui.menu.MenuActivity;
import brahma.virtues.ag.appradio.pro.ui.splash.SplashActivity;
import brahma.virtues.ag.appradio.pro.ui.weather.WeatherActivity;
import brahma.virtues.ag.appradio.pro.view.video.IntroVideoView;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaServiceTest.Controls.class)
public class MainScreensTest {
  Application app = RuntimeEnvironment.getApplication();

  @Before
  public void bindService() {
    // 5000 ms is the length of every stream and video, and 100 ms is the preparation delay before
    // each one plays.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 100));
    MediaService service = Robolectric.setupService(MediaService.class);
    // Points the shadowed transport controls at this service's session so that controller commands
    // reach it.
    MediaServiceTest.Controls.session = service.mediaSession.getMediaSession();
    // Any bindService for MediaService now receives this instance's binder, so the screens'
    // browsers connect to it.
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class),
        service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
  }

  static void idle(int ms) {
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  String next() {
    Intent intent = shadowOf(app).getNextStartedActivity();
    // Links are started with a data URI and screens by component, so either one identifies what
    // was opened.
    return intent.getData() != null ? intent.getDataString() : intent.getComponent().getClassName();
  }

  static int image(View view) {
    return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
  }

  static void click(EI screen, int id, int ms) {
    screen.findViewById(id).performClick();
    idle(ms);
  }

  /**
   * Sends down, move and up events at the horizontal centre, 10 ms apart, going from fromY to toY.
   */
  static void drag(View view, float fromY, float toY) {
    float x = view.getWidth() / 2f;
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, fromY, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, toY, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, toY, 0));
  }

  @Test
  public void splashPlaysTheIntroAndOpensMainWhenItEndsOrFails() throws Exception {
    SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
    IntroVideoView video = splash.findViewById(R.id.video_view);
    idle(100);
    assertTrue(video.z.c());
    // Back is ignored while the intro plays.
    splash.onBackPressed();
    assertFalse(splash.isFinishing());
    // After the 5000 ms intro ends, main is started. The splash is flagged no-history in the
    // manifest.
    idle(5000);
    assertEquals(MainActivity.class.getName(), next());
    assertNotEquals(0, splash.getPackageManager().getActivityInfo(splash.getComponentName(), 0).flags
        & ActivityInfo.FLAG_NO_HISTORY);
    // A playback error in the intro also moves on to main; 1 is MediaPlayer.MEDIA_ERROR_UNKNOWN.
    video.delegate.onError(null, 1, 0);
    assertEquals(MainActivity.class.getName(), next());
  }

  @Test
  public void mainPlaysTheRadioShowsItsSessionSetsTheVolumeAndOpensLinksAndScreens() {
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity main = c.get();
    // One second lets the screen's media browser connect to the bound service before play is
    // tapped.
    idle(1000);
    click(main, R.id.bt_play, 0);
    assertEquals(View.VISIBLE, main.S.getVisibility());
    // The visibility switches to GONE only after the 100 ms preparation delay has passed and
    // playback has started.
    idle(100);
    assertEquals(View.GONE, main.S.getVisibility());
    assertEquals(R.drawable.bt_pause, image(main.playButton));
    // Metadata set on the framework controller shows up on screen after a time-tick broadcast, as
    // the following asserts require.
    shadowOf((MediaController) main.T.getMediaController()).setMetadata(new MediaMetadata.Builder()
        .putString(MediaMetadata.METADATA_KEY_TITLE, "Song").putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").build());
    app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
    idle(10);
    assertEquals("Song", main.Y.getText().toString());
    assertEquals("Band", main.Z.getText().toString());
    assertEquals(R.drawable.album, image(main.a0));
    click(main, R.id.bt_play, 0);
    assertEquals(R.drawable.bt_play, image(main.playButton));

    AudioManager audio = app.getSystemService(AudioManager.class);
    View slider = (View) main.d0.getParent();
    // Dragging from the bottom edge to the top sets the maximum music volume, and the reverse drag
    // sets zero.
    drag(slider, slider.getHeight() - 1, 0);
    assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    drag(slider, 1, slider.getHeight());
    assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    // A long press on volume up or volume down jumps straight to the maximum or to zero.
    main.findViewById(R.id.bt_volume_up).performLongClick();
    assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    main.findViewById(R.id.bt_volume_down).performLongClick();
    assertEquals(0, main.d0.getProgress());
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
    // A pause and resume brings the asserted progress back in line with a system volume changed
    // outside the screen.
    c.pause().resume();
    assertEquals(2, main.d0.getProgress());

    Te.Radio radio = Te.b.radios.get(Te.a);
    // Pairs of button id and what that button must open: one of the current radio's links or a
    // screen class.
    Object[] buttons = {R.id.bt_facebook, radio.facebook, R.id.bt_instagram, radio.instagram,
        R.id.bt_youtube, radio.youtube, R.id.bt_whatsapp, radio.whatsapp, R.id.bt_menu, MenuActivity.class,
        R.id.bt_weather, WeatherActivity.class, R.id.bt_media, MediaActivity.class};
    for (int i = 0; i < buttons.length; i += 2) {
      click(main, (Integer) buttons[i], 0);
      assertEquals(buttons[i + 1] instanceof Class ? ((Class<?>) buttons[i + 1]).getName() : buttons[i + 1], next());
    }
  }

  @Test
  public void backWhilePlayingKeepsMainAndResultsResumeOrRestartIt() {
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    idle(1000);
    // Play, wait out the preparation delay, then pause.
    click(main, R.id.bt_play, 100);
    click(main, R.id.bt_play, 0);
    // Result code -1 is RESULT_OK. Request 99 resumes playback, shown by state 3, STATE_PLAYING.
    main.onActivityResult(99, -1, null);
    idle(100);
    assertEquals(3, main.U.getState());
    // While the radio plays, back keeps main open.
    main.onBackPressed();
    assertFalse(main.isFinishing());
    // A result for request 100 finishes main and starts a new MainActivity.
    main.onActivityResult(100, -1, null);
    assertTrue(main.isFinishing());
    assertEquals(MainActivity.class.getName(), next());
  }

  @Test
  public void anAvailableUpdateStartsItsFlowAndADownloadedOneIsInstalled() {
    FakeAppUpdateManager play = new FakeAppUpdateManager(app);
    // The handlers built from v80 and u80 are attached to Play's FakeAppUpdateManager, which
    // offers update version 2.
    play.registerListener(new v80(play));
    play.setUpdateAvailable(2);
    play.getAppUpdateInfo().addOnCompleteListener(TaskExecutors.MAIN_THREAD,
        new u80(play, Robolectric.setupActivity(MainActivity.class)));
    idle(0);
    // The available update starts the flow, so the fake shows its confirmation dialog.
    assertTrue(play.isConfirmationDialogVisible());
    play.userAcceptsUpdate();
    play.downloadStarts();
    play.downloadCompletes();
    // Once the download completes, the install is started, as the fake's install splash shows.
    assertTrue(play.isInstallSplashScreenVisible());
  }

  @Test
  public void mediaLoopsItsBackgroundPlaysTheStationVideoAndHandlesItsButtons() {
    ActivityController<MediaActivity> c = Robolectric.buildActivity(MediaActivity.class).setup();
    MediaActivity media = c.get();
    idle(1000);
    // After the background video completes and the 100 ms preparation delay passes, the check
    // below runs again.
    media.videoView.delegate.onCompletion(null);
    idle(100);
    assertTrue(media.videoView.z.c());
    // The station video comes from the first radio's url_stream_video.
    assertEquals(Te.b.radios.get(0).url_stream_video, media.e0.videoUri.toString());
    View play = media.findViewById(R.id.bt_play_video), retry = media.findViewById(R.id.btTryAgain);
    // Play hides the play button, a tap on the video area shows it again, and retry hides itself.
    click(media, R.id.bt_play_video, 100);
    assertEquals(View.GONE, play.getVisibility());
    assertTrue(media.e0.z.c());
    click(media, R.id.video_anim, 0);
    assertEquals(View.VISIBLE, play.getVisibility());
    click(media, R.id.btTryAgain, 100);
    assertEquals(View.GONE, retry.getVisibility());
    assertTrue(media.e0.z.c());

    // The radio is started through the controller. After the share and fullscreen clicks the state
    // is 2, STATE_PAUSED, and fullscreen starts its screen with request code 99, the code main
    // handles in the test above.
    media.T.getTransportControls().play();
    idle(100);
    click(media, R.id.bt_share, 0);
    click(media, R.id.bt_fullscreen, 0);
    assertEquals(2, media.U.getState());
    // After the two clicks, only the fullscreen button keeps a background.
    assertNull(media.findViewById(R.id.bt_share).getBackground());
    assertNotNull(media.findViewById(R.id.bt_fullscreen).getBackground());
    assertEquals(99, shadowOf(media).getNextStartedActivityForResult().requestCode);
    click(media, R.id.bt_back, 0);
    assertTrue(media.isFinishing());
    // Pausing, stopping and destroying the screen leaves neither video running.
    c.pause().stop().destroy();
    assertFalse(media.videoView.z.c() || media.e0.z.c());
  }
}
