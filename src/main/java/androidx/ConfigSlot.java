package androidx;

/**
 * A thread's slot in ThreadLocalStore.
 */
public interface ConfigSlot {}
