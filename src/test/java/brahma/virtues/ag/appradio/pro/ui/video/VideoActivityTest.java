/*
 * Tests VideoActivity on Robolectric's ShadowMediaPlayer, recording each MediaPlayer it creates in
 * players. The first radio's video URL is registered as a 600-second stream with a 500 ms
 * preparation delay. As a result, idling the main looper for a second lets a player become
 * prepared and start. Errors are injected into the newest player to drive the retry count, the
 * error dialog, and stopping on destroy, back and screen-off.
 */
package brahma.virtues.ag.appradio.pro.ui.video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.Te;

import brahma.virtues.ag.appradio.pro.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
  final List<ShadowMediaPlayer> players = new ArrayList<>();
  ActivityController<VideoActivity> controller;
  VideoActivity activity;

  @Before
  public void setUp() {
    // Every new player adds its shadow here, so players.size() counts how many times the activity
    // loaded the video.
    ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(shadow));
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Te.b.radios.get(0).url_stream_video), new MediaInfo(600000, 500));
  }

  void open() {
    controller = Robolectric.buildActivity(VideoActivity.class).setup();
    activity = controller.get();
  }

  void play() {
    // One second exceeds the 500 ms preparation delay, so a pending player becomes prepared and
    // starts.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  void fail() {
    // Fires the error listener of the newest player with what = 1, which is
    // MediaPlayer.MEDIA_ERROR_UNKNOWN.
    players.get(players.size() - 1).invokeErrorListener(1, 0);
  }

  @Test
  public void playsTheStationVideoFullScreenAndClearsTheErrorWhenPrepared() {
    open();
    // Error text is set beforehand so the test can see that preparing clears and hides it.
    activity.errorView.setText("x");
    activity.errorView.setVisibility(View.VISIBLE);
    play();
    // z.c() is true only when the player is prepared and playing.
    assertTrue(activity.videoView.z.c());
    assertEquals(DataSource.toDataSource(Te.b.radios.get(0).url_stream_video), players.get(0).getDataSource());
    assertEquals(View.GONE, activity.errorView.getVisibility());
    assertEquals("", activity.errorView.getText().toString());
    assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    activity.onWindowFocusChanged(true);
    assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
  }

  @Test
  public void threeRetriesThenTheFourthFailureIsReported() {
    open();
    // Each of the two failures before play and the three after it creates a new player (1 + 5 = 6)
    // with no dialog, so preparing must restart the count; the next failure is the fourth since
    // then and is reported without a new player.
    fail();
    fail();
    play();
    fail();
    fail();
    fail();
    assertEquals(6, players.size());
    assertNull(ShadowDialog.getLatestDialog());
    fail();
    assertEquals(6, players.size());
    assertEquals(activity.getString(R.string.string_attempts), activity.errorView.getText().toString());
    assertEquals(View.VISIBLE, activity.errorView.getVisibility());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void withoutAVideoUrlTheErrorDialogShows() {
    Te.Radio radio = Te.b.radios.get(0);
    String url = radio.url_stream_video;
    // The radio entry is shared by every test, so finally restores its URL even if opening throws.
    radio.url_stream_video = null;
    try {
      open();
    } finally {
      radio.url_stream_video = url;
    }
    play();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    // With no URL, no player is ever created.
    assertTrue(players.isEmpty());
  }

  @Test
  public void destroyLetsGoAndBackStops() {
    open();
    play();
    controller.destroy();
    // Destroy must release the player, leaving it in END, and unregister every receiver the
    // activity registered.
    assertEquals(State.END, players.get(0).getState());
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    open();
    play();
    activity.onBackPressed();
    assertFalse(activity.videoView.z.c());
    // Back stops playback and returns RESULT_OK.
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
  }

  @Test
  public void screenOffStopsAndScreenOnPlaysAgain() {
    open();
    play();
    // The activity must have a receiver registered for screen off and on, which stops and then
    // restarts the video.
    activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    play();
    assertFalse(activity.videoView.z.c());
    activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
    play();
    assertTrue(activity.videoView.z.c());
  }
}
