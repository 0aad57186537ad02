/*
 * Plain JUnit checks of non-Android pieces: seek-point arithmetic for a constant bitrate stream,
 * an adapter that yields either a fresh or a stored iterator, a JavaScript-like null value, the
 * order a delayed job asks for, registration of service providers when a class loads, and a
 * supplier that reads a shared limit.
 */
package androidx;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class LibraryPiecesTest {
  /**
   * Renders both seek points as time@position, first point then second.
   */
  static String s(SeekPoints p) {
    return p.first.timeUs + "@" + p.first.position + " " + p.second.timeUs + "@" + p.second.position;
  }

  @Test
  public void constantBitrateSeekMap() {
    // 16000 bytes/s in 100-byte frames; 1,000,000 bytes after 100 of header
    SeekMap m = new ConstantBitrateSeekMap(128000, 100, 1000100, 100) {};
    assertEquals(62500000, m.getDurationUs());
    // 1003000 us is 16048 bytes, rounded down to the frame at 16000 bytes: position 16100, time
    // 1000000 us. The next frame, 16100 bytes in, is 1006250 us at position 16200.
    assertEquals("1000000@16100 1006250@16200", s(m.getSeekPoints(1003000)));
    assertEquals("1000000@16100 1000000@16100", s(m.getSeekPoints(1000000)));
    // Past the end, the point clamps to the last frame: 999900 bytes of data gives position
    // 1000000 and 62493750 us.
    assertEquals("62493750@1000000 62493750@1000000", s(m.getSeekPoints(99000000)));
    SeekMap u = new ConstantBitrateSeekMap(128000, -1, -1, 100) {};
    assertFalse(u.isSeekable());
    // With an unknown length the duration is Long.MIN_VALUE + 1, and every seek goes to the first
    // frame at position 100.
    assertEquals(-9223372036854775807L, u.getDurationUs());
    assertEquals("0@100 0@100", s(u.getSeekPoints(5000000)));
  }

  @Test
  public void iterableAdapter() {
    IterableAdapter fresh = new IterableAdapter(0, Arrays.asList("a"));
    assertEquals("a", fresh.iterator().next());
    // With 0, each call builds a new iterator from the list. With 1, the given iterator is
    // returned as is.
    assertNotSame(fresh.iterator(), fresh.iterator());
    Iterator<String> it = Arrays.asList("a").iterator();
    assertSame(it, new IterableAdapter(1, it).iterator());
  }

  @Test
  public void nullValue() {
    NullValue n = new NullValue();
    assertEquals(n, new NullValue());
    assertNotEquals(n, JsValue.UNDEFINED);
    assertEquals("null false 0.0", n.asString() + " " + n.asBoolean() + " " + n.toDouble());
    assertNull(n.getIterator());
    assertSame(JsValue.UNDEFINED, n.getPrototype());
    assertEquals("null has no function f",
        assertThrows(IllegalStateException.class, () -> n.callFunction("f", null, null)).getMessage());
  }

  @Test
  public void delayedJobRunnableAsksForTheReverseOrder() {
    for (int phase = 1; phase <= 3; phase++) {
      List<TaskFactory> tasks = new ArrayList<>();
      new DelayedJobRunnable(new DelayedJobHost(TaskOrder::new, () -> null, tasks), phase, 7).run();
      assertEquals(1, tasks.size());
      // Phases 1, 2 and 3 give orders 3, 2 and 1, so the queued task's order is 4 minus the phase.
      assertEquals(4 - phase, tasks.get(0).callback.order.order);
    }
  }

  @Test
  public void serviceRegistryRegistersOnLoad() throws Exception {
    // Loading the class by name runs its static initializer, which must register the one provider
    // under both keys.
    Class.forName("androidx.ServiceRegistry");
    assertSame(ServiceProvider.INSTANCE, ServiceRegistrar.PROVIDERS.get(ServiceRegistry.class));
    assertSame(ServiceProvider.INSTANCE, ServiceRegistrar.PROVIDERS.get(ServiceKey.class));
  }

  @Test
  public void versionSupplier() {
    ConfigHolder.limit.set(42);
    assertEquals(42, VersionSupplier.INSTANCE.get());
  }
}
