/*
 * Drives the menu, promotion tab, details and participation screens under Robolectric. The tests
 * check which intents the screens start, what they log, what HTML they render and what they send
 * to a local MockWebServer. Each test builds its own activity. The server is started before and
 * shut down after every test, so responses queued in one test are never served to another. Replies
 * arrive off the main thread, so tests poll with waitFor, which idles the main looper between
 * sleeps until a condition holds.
 */
package brahma.virtues.ag.appradio.pro.ui.promotion;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import androidx.Te;
import androidx.V30;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import brahma.virtues.ag.appradio.pro.R;
import brahma.virtues.ag.appradio.pro.model.Promotion;
import brahma.virtues.ag.appradio.pro.ui.menu.MenuActivity;
import com.google.android.material.tabs.TabLayout;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
  /**
   * A new server per test instance on the fixed port 8089; the request paths asserted below only
   * arrive here if the app targets that port.
   */
  MockWebServer server = new MockWebServer();
  /**
   * Assigned only in menuButtonsDoTheirJobs; notificationDialog and click read it, so it must be
   * set before either is called.
   */
  MenuActivity m;

  @Before public void start() throws Exception { server.start(8089); }
  @After public void stop() throws Exception { server.shutdown(); }

  /**
   * Polls up to 100 times with 50 ms sleeps, about 5 seconds in all, idling the main looper each
   * round so results posted from background threads get delivered; the final assert fails the test
   * if the condition never held.
   */
  static void waitFor(BooleanSupplier done) throws Exception {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) { Thread.sleep(50); ShadowLooper.idleMainLooper(); }
    assertTrue(done.getAsBoolean());
  }

  /**
   * For "desativar", the dialog must read "Deseja desativar as notificações?" and its positive
   * button "desativar"; the button is returned so the caller decides whether to confirm.
   */
  Button notificationDialog(String action) {
    m.findViewById(R.id.bt_notification).performClick();
    AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Deseja " + action + " as notificações?", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    Button ok = d.getButton(Dialog.BUTTON_POSITIVE);
    assertEquals(action, ok.getText().toString());
    return ok;
  }

  /**
   * Each call consumes one queued started intent, so a click that starts nothing yields null and
   * the caller's next dereference fails.
   */
  Intent click(int id) {
    m.findViewById(id).performClick();
    return shadowOf(m).getNextStartedActivity();
  }

  @Test public void menuButtonsDoTheirJobs() {
    m = Robolectric.buildActivity(MenuActivity.class).setup().get();
    // Confirming "desativar" and then idling the looper must flip the setting, which is why the
    // second dialog has to offer "ativar".
    notificationDialog("desativar").performClick();
    ShadowLooper.idleMainLooper();
    notificationDialog("ativar");
    Te.Radio radio = Te.b.radios.get(0);
    // The arrays line up by index, so button ids[i] must open links[i] and log events[i].
    String[] links = {radio.whatsapp, radio.instagram, radio.youtube, radio.facebook, Te.b.polices};
    int[] ids = {R.id.bt_whatsapp, R.id.bt_instagram, R.id.bt_youtube, R.id.bt_facebook, R.id.bt_policies};
    String[] events = {"WHATSAPP", "INSTAGRAM", "YOUTUBE", "FACEBOOK", "TERMOS"};
    for (int i = 0; i < ids.length; i++) {
      assertEquals(links[i], click(ids[i]).getDataString());
      // Only the newest "SM" entry is checked, so entries left by earlier clicks in the loop do
      // not matter.
      List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SM");
      assertEquals("LINK/" + events[i] + "/ACESSO", logs.get(logs.size() - 1).msg);
    }
    assertEquals(".ui.contact.ContactActivity", click(R.id.bt_work_with_us).getComponent().getShortClassName());
    assertEquals(".ui.promotion.TabActivity", click(R.id.bt_promotion).getComponent().getShortClassName());
    // Voting opens the Play Store page of the app's own package name.
    assertEquals("https://play.google.com/store/apps/details?id=" + m.getPackageName(), click(R.id.bt_voting).getDataString());
    m.findViewById(R.id.bt_back).performClick();
    assertTrue(m.isFinishing());
    m.finish(); // Robolectric's onBackPressed finishes past the override
    assertEquals(R.anim.slide_out_up, shadowOf(m).getPendingTransitionExitAnimationResourceId());
  }

  @Test public void tabsListPromotionsFromServerAndOpenDetails() throws Exception {
    // One identical reply per tab; the three requests may reach the server in any order, hence the
    // set comparison below.
    for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setBody("{\"result\":[{\"title\":\"P\"}]}"));
    TabActivity a = Robolectric.buildActivity(TabActivity.class).setup().get();
    assertNotNull(((Toolbar) a.findViewById(R.id.toolbar)).getNavigationIcon());
    TabLayout tabs = a.findViewById(R.id.tabView);
    assertEquals(3, tabs.getTabCount());
    assertEquals(a.getString(R.string.frag_three), tabs.getTabAt(2).getText());
    Set<String> paths = new HashSet<>();
    // Each takeRequest waits up to 5 seconds; a null on timeout makes getPath throw.
    for (int i = 0; i < 3; i++) paths.add(server.takeRequest(5, SECONDS).getPath());
    assertEquals(Set.of("/promotions?status=Em%20andamento", "/promotions?status=Encerrada", "/promotions?status=Em%20breve"), paths);
    // The view of the pager's second page, reached through its adapter, must be a ListView; it
    // stays empty until that tab's response is parsed.
    ListView list = (ListView) ((V30) ((ViewPager) a.findViewById(R.id.viewPager)).getAdapter()).g.get(1).getView();
    waitFor(() -> list.getCount() == 1);
    shadowOf(list).performItemClick(0);
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(".ui.promotion.DetailsActivity", next.getComponent().getShortClassName());
    // The clicked promotion travels as the Serializable extra "ID" with its parsed title.
    assertEquals("P", ((Promotion.Result) next.getSerializableExtra("ID")).title);
  }

  /**
   * Robolectric's WebView loads nothing, so the rendered page is read back from the last
   * loadDataWithBaseURL call.
   */
  static String page(DetailsActivity d) {
    return shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
  }

  @Test public void detailsRendersPromotionAndOpensParticipation() {
    Promotion.Result r = new Promotion.Result();
    // The title and description carry '<' and a newline to test escaping, and no image is set so
    // the default photo must be used.
    r.title = "<T>"; r.status = "em ANDAMENTO"; r.description = "a<b\nc"; r.inicio = "01/06"; r.termino = "//";
    DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("ID", r)).setup().get();
    String html = page(d);
    // "<T>" must come out as "&lt;T&gt;" and "a<b\nc" as "a&lt;b<br/>c", with only the newline
    // turned into markup.
    assertTrue(html.contains("<h3>&lt;T&gt;</h3>") && html.contains("asset/photos/default.png") && html.contains("a&lt;b<br/>c"));
    assertFalse(html.contains(d.getString(R.string.frag_insc)));
    d.findViewById(R.id.button).performClick();
    // The participation screen gets the raw title, not the escaped form.
    assertEquals("<T>", shadowOf(d).getNextStartedActivity().getStringExtra("title"));
    WebView web = d.findViewById(R.id.webView);
    // onPageFinished is invoked by hand because no page load ever completes here; it must hide the
    // progress bar.
    shadowOf(web).getWebViewClient().onPageFinished(web, null);
    assertEquals(View.GONE, d.findViewById(R.id.progressBar).getVisibility());
    // The same object is changed and a second activity is built from it, checking the
    // closed-promotion case.
    r.status = "Encerrada"; r.termino = "30/06"; r.description = null;
    d = Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra("ID", r)).setup().get();
    // With termino "30/06" the period reads "Inscrições de 01/06 até 30/06", and a null
    // description yields an empty lead div.
    assertTrue(page(d).contains("Inscrições de 01/06 até 30/06<hr/><div class='lead'></div>"));
    assertEquals(View.GONE, d.findViewById(R.id.button).getVisibility());
  }

  @Test public void participationSavesContactAndPostsIt() throws Exception {
    server.enqueue(new MockResponse().setBody("{\"status\":true}"));
    // commit writes synchronously, so the values are stored before the activity reads them while
    // it is being set up.
    RuntimeEnvironment.getApplication().getSharedPreferences("contato", 0).edit()
        .putString("nome", "Ana").putString("whatsapp", "11987654321").commit();
    ParticipeActivity p = Robolectric.buildActivity(ParticipeActivity.class, new Intent().putExtra("title", "T")).setup().get();
    assertEquals("Ana", p.nameEdit.getText().toString());
    // The stored 11 digits are shown masked as "(11) 98765-4321", a 5-4 split.
    assertEquals("(11) 98765-4321", p.whatsappEdit.getText().toString());
    p.whatsappEdit.setText("");
    // Typing one character at a time lets the formatting react to each change; the ten digits
    // "1133334444" end as "(11) 3333-4444", a 4-4 split.
    for (char c : "1133334444".toCharArray()) p.whatsappEdit.append("" + c);
    p.findViewById(R.id.bt_send).performClick();
    // Sending stores the masked number, not the bare digits.
    assertEquals("(11) 3333-4444", p.prefs.getString("whatsapp", null));
    // The dialog shows while the request runs; waitFor below requires it to close once the reply
    // arrives.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    RecordedRequest q = server.takeRequest(5, SECONDS);
    // The body is form-encoded, so "(11) 3333-4444" is sent as "%2811%29%203333-4444".
    assertEquals("/participation nome=Ana&whatsapp=%2811%29%203333-4444&promocao=T", q.getPath() + " " + q.getBody().readUtf8());
    waitFor(() -> !dialog.isShowing());
    // btRemove must delete both saved keys.
    p.findViewById(R.id.btRemove).performClick();
    assertFalse(p.prefs.contains("nome") || p.prefs.contains("whatsapp"));
  }
}
