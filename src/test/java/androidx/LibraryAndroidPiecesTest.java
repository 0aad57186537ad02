/*
 * Checks small Android-facing helpers under Robolectric, one test each: a corner shadow drawn as a
 * gradient pie, a callback that completes a task from a listener map or a failure status, a binder
 * proxy that writes one-way transactions, a runnable that cancels named work in one database
 * transaction, and static helpers for system bar appearance, the soft keyboard and activity
 * options. Each test builds its own fakes so the helper's calls can be seen directly: a Canvas
 * whose overrides record calls, a Binder that decodes its parcel, a Scheduler that throws, or a
 * java.lang.reflect.Proxy.
 */
package androidx;

import static android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
import static android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ActivityOptions;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LibraryAndroidPiecesTest {
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void arcShadowOperation() {
    // Each overridden Canvas call appends a token, so the order of clip, edge fill and arc can be
    // compared as one string.
    List<String> calls = new ArrayList<>();
    Canvas c = new Canvas() {
      @Override public boolean clipPath(Path p, Region.Op op) { return calls.add("clip " + op); }
      @Override public void drawPath(Path p, Paint paint) { calls.add("edge"); }
      @Override public void drawArc(RectF r, float start, float sweep, boolean center, Paint p) {
        calls.add(r.toShortString() + " " + sweep + " " + (p.getShader() != null));
      }
    };
    // The three colours are the distinct values 1, 2 and 3, so their order in the shared COLORS
    // table shows which end of the gradient each one lands on.
    ShadowPaints paints = new ShadowPaints(1, 2, 3);
    // the bounds grow by 10 to radius 50: stops at 0.8 and 0.9
    new ArcShadowOperation(new ShadowParams(10, 10, 90, 90, 0, 90)).draw(new Matrix(), paints, 10, c);
    // With a positive sweep the pie's outline is cut out of the canvas with DIFFERENCE and filled
    // before the arc is drawn, and the arc's Paint carries a shader.
    assertEquals("[clip DIFFERENCE, edge, [0.0,0.0][100.0,100.0] 90.0 true]", calls.toString());
    // COLORS and POSITIONS are static, so after a draw they hold that draw's gradient: transparent
    // at the centre, then 3, 2 and 1 going outward.
    assertArrayEquals(new int[] {0, 3, 2, 1}, ShadowPaints.COLORS);
    assertArrayEquals(new float[] {0, .8f, .9f, 1}, ShadowPaints.POSITIONS, 1e-6f);
    calls.clear();
    // A negative sweep keeps the bounds as given (0 to 100) and skips the clip and edge calls. The
    // zero-size arc that follows has no radius and adds no call, which is why only one entry is
    // expected.
    new ArcShadowOperation(new ShadowParams(0, 0, 100, 100, 0, -90)).draw(new Matrix(), paints, 10, c);
    new ArcShadowOperation(new ShadowParams(5, 5, 5, 5, 0, -90)).draw(new Matrix(), paints, 10, c);
    assertEquals("[[0.0,0.0][100.0,100.0] -90.0 true]", calls.toString());
    // In the negative-sweep case the three colours come in the reverse order of the positive case.
    assertArrayEquals(new int[] {0, 1, 2, 3}, ShadowPaints.COLORS);
    // A real bitmap with native graphics checks the alpha that is actually rendered, not just the
    // sequence of calls.
    Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    new ArcShadowOperation(new ShadowParams(10, 10, 90, 90, 0, 90))
        .draw(new Matrix(), new ShadowPaints(0x10000000, 0x30000000, 0x60000000), 10, new Canvas(bitmap));
    // a pixel on the pie's anti-aliased rim: the edge paint must not darken it (0x66 if black)
    assertEquals(0x33, Color.alpha(bitmap.getPixel(87, 63)), 3);
  }

  @Test
  public void apiTaskCallback() throws Exception {
    TaskCompletionSource task = new TaskCompletionSource();
    ApiClient client = new ApiClient();
    // A null key maps to a listener, so the first doExecute finds an entry to remove and completes
    // the task with FALSE.
    client.listenerMap.put(null, "listener");
    new ApiTaskCallback(task).doExecute(client);
    assertTrue(client.listenerMap.isEmpty());
    assertEquals(Boolean.FALSE, task.result);
    // The map is now empty, so the second run ends the task with a NullPointerException instead of
    // a result.
    new ApiTaskCallback(task).doExecute(client);
    assertTrue(task.exception instanceof NullPointerException);
    // onFailure wraps the given Status in an ApiException, which becomes the task's exception.
    new ApiTaskCallback(task).onFailure(Status.RESULT_TIMEOUT);
    assertSame(Status.RESULT_TIMEOUT, ((ApiException) task.exception).getStatus());
  }

  @Test
  public void appUpdateServiceProxy() throws Exception {
    List<String> got = new ArrayList<>();
    Binder service = new Binder() {
      @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // enforceInterface fails the transaction unless the proxy wrote this interface token
        // first, so the descriptor is checked too.
        data.enforceInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        // The fields are read in the order the proxy writes them: the package name, the 1 that
        // marks a non-null Bundle, the Bundle itself, then the callback binder.
        got.add(code + " " + flags + " " + data.readString() + " " + data.readInt() + " "
            + Bundle.CREATOR.createFromParcel(data).getString("k") + " " + data.readStrongBinder());
        return true;
      }
    };
    Bundle bundle = new Bundle();
    bundle.putString("k", "v");
    UpdateInfoCallback info = new UpdateInfoCallback();
    CompleteUpdateCallback done = new CompleteUpdateCallback();
    AppUpdateServiceProxy proxy = new AppUpdateServiceProxy(service);
    proxy.requestUpdateInfo("pkg", bundle, info);
    proxy.completeUpdate("pkg", bundle, done);
    // Codes 2 and 3 tell the two calls apart, flag 1 is FLAG_ONEWAY, and each callback is sent as
    // its own binder, so its toString matches.
    assertEquals(Arrays.asList("2 1 pkg 1 v " + info, "3 1 pkg 1 v " + done), got);
  }

  @Test
  public void deleteWorkRunnableCancelsTheNamedWorkInOneTransaction() {
    // Runnable::run gives an executor that runs each task at once on the calling thread.
    WorkDatabase db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, true);
    // Specs a and b share the name n. Spec c sits under another name and must stay untouched.
    for (String id : new String[] {"a", "b", "c"}) {
      db.workSpecDao().insertWorkSpec(new WorkSpec(id, "W"));
      db.workNameDao().insert(new WorkName(id.equals("c") ? "other" : "n", id));
    }
    // Throwing from cancel makes the runnable fail partway through. The states that stay ENQUEUED
    // afterwards show that the cancellation is undone as one transaction.
    Scheduler failing = new Scheduler() {
      @Override public void schedule(WorkSpec... specs) {}
      @Override public void cancel(String id) { throw new IllegalStateException(); }
      @Override public boolean hasLimitedSchedulingSlots() { return false; }
    };
    assertThrows(IllegalStateException.class,
        new DeleteWorkRunnable(new WorkSpecHolder(null, db, Arrays.asList(failing)), "n")::run);
    assertEquals("[ENQUEUED, ENQUEUED, ENQUEUED]", states(db));
    // With no schedulers the same runnable commits, and only the work named n is cancelled.
    new DeleteWorkRunnable(new WorkSpecHolder(null, db, new ArrayList<>()), "n").run();
    assertEquals("[CANCELLED, CANCELLED, ENQUEUED]", states(db));
    db.close();
  }

  /**
   * Reads the three states in a, b, c order so they can be compared as one string.
   */
  static String states(WorkDatabase db) {
    return Arrays.asList(db.workSpecDao().getState("a"), db.workSpecDao().getState("b"),
        db.workSpecDao().getState("c")).toString();
  }

  @Test
  public void windowInsetsAndActivityOptionsHelpers() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    WindowInsetsController w = activity.getWindow().getInsetsController();
    // Each set or clear call flips only its own appearance bit, so the mask goes from both bits,
    // to the navigation bit only, to zero.
    WindowInsetsHelper.setLightStatusBars(w);
    WindowInsetsHelper.setLightNavigationBars(w);
    assertEquals(APPEARANCE_LIGHT_STATUS_BARS | APPEARANCE_LIGHT_NAVIGATION_BARS, w.getSystemBarsAppearance());
    WindowInsetsHelper.clearLightStatusBars(w);
    assertEquals(APPEARANCE_LIGHT_NAVIGATION_BARS, w.getSystemBarsAppearance());
    WindowInsetsHelper.clearLightNavigationBars(w);
    assertEquals(0, w.getSystemBarsAppearance());
    List<Object> shown = new ArrayList<>();
    // The proxy records the first argument of every call it receives, so the list shows showIme
    // made exactly one call, passing the IME type.
    WindowInsetsHelper.showIme((WindowInsetsController) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class<?>[] {WindowInsetsController.class}, (proxy, method, args) -> shown.add(args[0])));
    assertEquals(Arrays.asList(WindowInsets.Type.ime()), shown);
    ActivityOptions options = ActivityOptions.makeBasic();
    // On a basic ActivityOptions the helper turns share-identity on, and isShareIdentityEnabled
    // then reports it.
    ActivityOptionsHelper.setShareIdentity(options, true);
    assertTrue(options.isShareIdentityEnabled());
  }
}
