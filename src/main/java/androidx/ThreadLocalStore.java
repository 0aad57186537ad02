/*
 * Gives each thread its own ConfigHolder, created on that thread's first get.
 */
package androidx;

public final class ThreadLocalStore {
    public static final ThreadLocal<ConfigSlot> store = new ThreadLocal<ConfigSlot>() {
        @Override
        protected ConfigSlot initialValue() {
            return new ConfigHolder();
        }
    };
}
