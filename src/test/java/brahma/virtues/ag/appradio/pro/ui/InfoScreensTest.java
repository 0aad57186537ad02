/*
 * Tests the secondary screens under Robolectric: about, removal, a notification dialog and the
 * contact form. Small helpers open an activity with an optional extra, fetch the latest
 * AlertDialog and its texts, click and drain the main looper, and read the data URI of the next
 * started activity, which is how every opened link is checked. The contact test runs a
 * MockWebServer on a fixed port with one failing and one succeeding response queued, so two sends
 * show both outcomes.
 */
package brahma.virtues.ag.appradio.pro.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.Te;
import androidx.appcompat.app.AlertDialog;

import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.model.Notification;
import brahma.virtues.ag.appradio.pro.ui.about.AboutActivity;
import brahma.virtues.ag.appradio.pro.ui.contact.ContactActivity;
import brahma.virtues.ag.appradio.pro.ui.notification.NotificationActivity;
import brahma.virtues.ag.appradio.pro.ui.removal.RemovalActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
  /**
   * A null key starts the activity with no extra at all. The notification test relies on this to
   * check that the screen closes itself.
   */
  static <T extends Activity> T open(Class<T> type, String key, java.io.Serializable value) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
    return Robolectric.buildActivity(type, key == null ? intent : intent.putExtra(key, value))
        .setup().get();
  }

  /**
   * Robolectric's latest dialog, cast because these screens build appcompat AlertDialogs.
   */
  static AlertDialog dialog() {
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  static String text(AlertDialog d, int id) {
    return ((TextView) d.findViewById(id)).getText().toString();
  }

  /**
   * Idling after the click lets the dismissals and activity starts posted to the main looper run.
   */
  static void click(View button) {
    button.performClick();
    ShadowLooper.idleMainLooper();
  }

  /**
   * Opened links are identified by the data URI of the next intent the app started.
   */
  static String opened() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
  }

  @Test
  public void aboutShowsUpAndUpOrBackCloseItWithOpenAndCloseEvents() {
    ActivityController<AboutActivity> c = Robolectric.buildActivity(AboutActivity.class).setup();
    // 4 is ActionBar.DISPLAY_HOME_AS_UP, so the Up arrow is shown.
    assertTrue((c.get().getSupportActionBar().getDisplayOptions() & 4) != 0);
    // Selecting home finishes the screen, and the back press further down does the same.
    c.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    assertTrue(c.get().isFinishing());
    c.destroy();
    // The SM log gets one entry when the screen opens and one when it is destroyed, in that order.
    assertEquals("SOBRE/ACTIVITY/ABRIR", ShadowLog.getLogsForTag("SM").get(0).msg);
    assertEquals("SOBRE/ACTIVITY/FECHAR", ShadowLog.getLogsForTag("SM").get(1).msg);
    AboutActivity back = open(AboutActivity.class, null, null);
    back.onBackPressed();
    assertTrue(back.isFinishing());
  }

  @Test
  public void removalDialogOpensTheRedirectLinkOrCancels() {
    RemovalActivity a = open(RemovalActivity.class, null, null);
    a.findViewById(R.id.bt_removal).performClick();
    assertEquals(a.getString(R.string.string_removal3), text(dialog(), R.id.alertTitle));
    assertEquals(a.getString(R.string.alert_download), text(dialog(), android.R.id.message));
    // The positive button opens the configured redirect link. The negative button only dismisses
    // the dialog.
    click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    assertEquals(Te.b.redirect, opened());
    a.findViewById(R.id.bt_removal).performClick();
    click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
    assertFalse(dialog().isShowing());
  }

  @Test
  public void notificationDialogShowsItsPartsAndButtons() {
    // Although an image URL is given, the image view is expected to show the launcher icon.
    Notification n = new Notification();
    n.title = "Title";
    n.description = "Text";
    n.image = "http://localhost:1/x.png";
    n.link = "http://localhost:1/page";
    NotificationActivity a = open(NotificationActivity.class, "NOTIFICATION", n);
    assertEquals("Title", text(dialog(), R.id.alertTitle));
    // The message body sits two levels inside the custom panel, with the image first and the text
    // second.
    ViewGroup body = (ViewGroup) ((ViewGroup) dialog().findViewById(R.id.custom)).getChildAt(0);
    body = (ViewGroup) body.getChildAt(0);
    ImageView image = (ImageView) body.getChildAt(0);
    assertEquals(R.mipmap.ic_launcher, shadowOf(image.getDrawable()).getCreatedFromResId());
    assertEquals("Text", ((TextView) body.getChildAt(1)).getText().toString());
    // The neutral button opens the notification's link.
    click(dialog().getButton(AlertDialog.BUTTON_NEUTRAL));
    assertEquals(n.link, opened());

    // Without an image or link, the neutral button is GONE (8) and the inner group keeps only the
    // text.
    n.image = n.link = null;
    a = open(NotificationActivity.class, "NOTIFICATION", n);
    assertEquals(8, dialog().getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
    body = (ViewGroup) ((ViewGroup) dialog().findViewById(R.id.custom)).getChildAt(0);
    assertEquals(1, ((ViewGroup) body.getChildAt(0)).getChildCount());
    click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
    assertTrue(a.isFinishing());
    // Opened without the NOTIFICATION extra, the screen finishes at once.
    assertTrue(open(NotificationActivity.class, null, null).isFinishing());
  }

  @Test
  public void contactChecksFieldsPostsTheFormAndReportsTheResult() throws Exception {
    MockWebServer server = new MockWebServer();
    // Responses are served in order: the first send gets 400, the second a true status.
    server.enqueue(new MockResponse().setResponseCode(400));
    server.enqueue(new MockResponse().setBody("{\"status\":true}"));
    // The form is posted to this fixed port, as the recorded requests show.
    server.start(8089);
    try {
      // ID 1 picks the prayer variant: the nav_prayer title here, and tipo=oracao in the posted
      // form.
      ContactActivity a = open(ContactActivity.class, "ID", 1);
      assertEquals(a.getString(R.string.nav_prayer), a.getTitle());
      a.nameField.setText("Ana");
      a.emailField.setText("a@b.c");
      a.subjectField.setText("Oi");
      a.findViewById(R.id.btSend).performClick();
      // An empty message blocks sending and marks the field with the required-field error.
      assertEquals(a.getString(R.string.error_field_required), a.messageField.getError());
      a.messageField.setText("Paz");
      Configuration land = new Configuration();
      land.orientation = Configuration.ORIENTATION_LANDSCAPE;
      a.onConfigurationChanged(land); // rotated: the fields are bound anew and keep their text
      for (int sent = 0; sent < 2; sent++) {
        // The keyboard's send action submits like the button does, and the sending dialog stays up
        // until the reply is handled.
        a.messageField.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(a.sendingDialog.isShowing());
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/contact", r.getPath());
        // The form is URL-encoded, so the @ in the email becomes %40.
        assertEquals("nome=Ana&email=a%40b.c&assunto=Oi&mensagem=Paz&tipo=oracao",
            r.getBody().readUtf8());
        // The reply is handled off the main thread. This waits up to 50 × 100 ms, idling the
        // looper each time so the posted result can close the dialog.
        for (int i = 0; i < 50 && a.sendingDialog.isShowing(); i++) {
          Thread.sleep(100);
          ShadowLooper.idleMainLooper();
        }
        assertFalse(a.sendingDialog.isShowing());
        assertEquals(a.getString(sent == 0 ? R.string.string_message_error
            : R.string.string_message_sent), ShadowToast.getTextOfLatestToast());
        // An error toast keeps the screen open for a retry. The sent toast comes with the screen
        // finishing.
        assertEquals(sent == 1, a.isFinishing());
      }
    } finally {
      server.shutdown();
    }
  }

  @Test
  public void contactBackHidesTheKeyboard() {
    ContactActivity a = open(ContactActivity.class, null, null);
    InputMethodManager imm = a.getSystemService(InputMethodManager.class);
    // Focus and a shown keyboard on the message field set up the state that back must clear.
    shadowOf(a).setCurrentFocus(a.messageField);
    imm.showSoftInput(a.messageField, 0);
    a.onBackPressed();
    assertFalse(shadowOf(imm).isSoftInputVisible());
    assertTrue(a.isFinishing());
  }
}
