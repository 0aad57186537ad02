/*
 * Gives a value on demand; DelayedJobHost uses one for its executors.
 */
package androidx;

public interface Supplier<T> {
    T get();
}
