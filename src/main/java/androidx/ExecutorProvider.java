package androidx;

/**
 * Gives a task the executors it runs on.
 */
public interface ExecutorProvider {}
