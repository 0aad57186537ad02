/*
 * Drives the radio's media browser service directly under Robolectric: which root each caller
 * gets, the single browsable child, start-command actions that play, pause and change station,
 * refused audio focus, and teardown when the task is removed. Framework MediaController commands
 * reach the session through the Controls shadow, whose static session field setUp points at each
 * new service's session. The radio list is static shared state. For that reason setUp resets the
 * asserted index and registers media info for every stream, and the test that appends an entry
 * removes it again.
 */
package brahma.virtues.ag.appradio.pro.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.media.*;
import android.media.session.MediaController;
import android.support.v4.media.*;

import androidx.Te;
import androidx.media.MediaBrowserServiceCompat;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaServiceTest.Controls.class)
public class MediaServiceTest {
  /** Stands in for the system's session service: hands a controller's commands to the session. */
  @Implements(MediaController.TransportControls.class)
  public static class Controls {
    /**
     * Static because Robolectric creates the shadow instances itself. It must be set before any
     * controller command, or send has no session to call.
     */
    public static Object session;

    @Implementation protected void play() { send("onPlay"); }
    @Implementation protected void pause() { send("onPause"); }
    @Implementation protected void skipToNext() { send("onNext"); }
    @Implementation protected void skipToPrevious() { send("onPrevious"); }

    /**
     * Calls the named method on the session's callback stub by reflection, passing package p, pid
     * 0 and uid 0 as the caller.
     */
    static void send(String command) {
      callInstanceMethod(getField(session, "mCbStub"), command,
          from(String.class, "p"), from(int.class, 0), from(int.class, 0));
    }
  }

  Application app = RuntimeEnvironment.getApplication();
  MediaService service;

  @Before
  public void setUp() {
    // Reset here because startCommandsDriveThePlayer moves this value to 2 and back.
    Te.a = 0;
    for (Te.Radio radio : Te.b.radios) {
      // Each stream gets a 1 ms duration and no preparation delay, so the shadow player has info
      // for any station it is asked to prepare.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(radio.url_stream), new ShadowMediaPlayer.MediaInfo(1, 0));
    }
    service = Robolectric.setupService(MediaService.class);
    Controls.session = service.mediaSession.getMediaSession();
  }

  /**
   * Installs a package with one signature per given string, then asks for a root as uid 5, which
   * is neither the system uid nor this app's uid.
   */
  String root(String pkg, String... certificates) {
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    info.signatures = new Signature[certificates.length];
    for (int i = 0; i < certificates.length; i++) {
      info.signatures[i] = new Signature(certificates[i].getBytes());
    }
    shadowOf(app.getPackageManager()).installPackage(info);
    return service.onGetRoot(pkg, 5, null).getRootId();
  }

  @Test
  public void rootDependsOnTheCaller() {
    String listed = "brahma.virtues.ag.appradio.remote", cert = "radio-remote-certificate";
    // Uid 1000, the system uid, and the app's own uid get the full root.
    assertEquals("__ROOT__", service.onGetRoot("p", 1000, null).getRootId());
    assertEquals("__ROOT__", service.onGetRoot("p", android.os.Process.myUid(), null).getRootId());
    // A platform-signed caller is refused until a package named android with the same signature is
    // installed. That install stays in place for the rest of the test.
    assertEquals("__EMPTY_ROOT__", root("p", "platform"));
    root("android", "platform");
    assertEquals("__ROOT__", root("p", "platform"));
    // The listed package passes only with exactly its known certificate. The same certificate on
    // another package, or an extra certificate, gives the empty root.
    assertEquals("__ROOT__", root(listed, cert));
    assertEquals("__EMPTY_ROOT__", root("p", cert));
    assertEquals("__EMPTY_ROOT__", root(listed, cert, "other"));
  }

  @Test
  public void childrenAreTheCurrentStation() {
    ComponentName component = new ComponentName(app, MediaService.class);
    // Binding returns the service's own binder, so the browser connects in process. Each idle then
    // delivers first the connection and then the children.
    shadowOf(app).setComponentNameAndServiceForBindService(component,
        service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
    MediaBrowserCompat browser = new MediaBrowserCompat(app, component, new MediaBrowserCompat.ConnectionCallback(), null);
    browser.connect();
    ShadowLooper.idleMainLooper();
    browser.subscribe(browser.getRoot(), new MediaBrowserCompat.SubscriptionCallback() {
      @Override public void onChildrenLoaded(String id, List<MediaBrowserCompat.MediaItem> children) {
        items.addAll(children);
      }
    });
    ShadowLooper.idleMainLooper();
    MediaBrowserCompat.MediaItem item = items.get(0);
    assertEquals(1, items.size());
    assertTrue(item.isPlayable());
    // The single child is playable, has id 0 and takes its title from the first radio. Its
    // subtitle and icon are fixed.
    assertEquals("0", item.getMediaId());
    assertEquals(Te.b.radios.get(0).name, item.getDescription().getTitle());
    assertEquals("Tocando agora", item.getDescription().getSubtitle());
    assertNotNull(item.getDescription().getIconBitmap());
  }

  int start(String action) {
    int result = service.onStartCommand(new Intent(action), 0, 1);
    ShadowLooper.idleMainLooper();
    return result;
  }

  int state() {
    // In these asserts the playback state code 3 is STATE_PLAYING and 2 is STATE_PAUSED.
    return service.notifier.B.getPlaybackState().getState();
  }

  String title() {
    // The framework controller gets metadata from the system: read it off the session
    return ((MediaMetadataCompat) getField(getField(service.mediaSession, "mImpl"), "mMetadata")).getString("android.media.metadata.TITLE");
  }

  @Test
  public void startCommandsDriveThePlayer() {
    start("3");
    assertEquals(3, state());
    assertEquals(Te.b.radios.get(0).name, title());
    List<String> actions = new ArrayList<>();
    // The notification's actions carry the start-command actions 9, 3 and 10, in that order.
    for (Notification.Action action : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).actions) {
      actions.add(shadowOf(action.actionIntent).getSavedIntent().getAction());
    }
    assertEquals(Arrays.asList("9", "3", "10"), actions);
    // A widget update sends a broadcast whose ID extra is 3 while the radio plays.
    start(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE);
    assertEquals(3, shadowOf(app).getBroadcastIntents().get(0).getIntExtra("ID", 0));
    // A second 3 pauses playback. An unknown action such as x changes nothing.
    start("3");
    assertEquals(2, state());
    start("x");
    assertEquals(2, state());
    Te.b.radios.add(Te.b.radios.get(1)); // a third station tells previous from next
    // With three entries and the value at 0, action 9 wraps back to 2, whose title equals entry
    // 1's because it is a copy. Action 10 then wraps forward to 0.
    start("9");
    assertEquals(2, Te.a);
    assertEquals(Te.b.radios.get(1).name, title());
    assertEquals(3, state());
    start("10");
    assertEquals(0, Te.a);
    // The list is shared across tests, so the appended entry is removed.
    Te.b.radios.remove(2);
  }

  @Test
  public void deniedFocusStopsTheService() {
    // When the focus request fails, the start command gives up and the service stops itself.
    shadowOf(app.getSystemService(AudioManager.class)).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
    assertEquals(2, start("3")); // START_NOT_STICKY
    assertTrue(shadowOf(service).isStoppedBySelf());
  }

  @Test
  public void removingTheTaskTearsDown() {
    start("3");
    // Taken before teardown so the released player's END state can still be checked afterwards.
    MediaPlayer player = service.notifier.player;
    service.onTaskRemoved(null);
    assertFalse(service.mediaSession.isActive());
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    // Teardown deactivates the session, releases the player, clears the notification, abandons
    // focus with the service's own listener and stops the service.
    assertSame(service.audioFocusManager, shadowOf(app.getSystemService(AudioManager.class)).getLastAbandonedAudioFocusListener());
    assertTrue(shadowOf(service).isStoppedBySelf());
  }
}
