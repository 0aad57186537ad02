package androidx;

/**
 * What a submitted task reports back to: its host, order, executors, start time and phase
 * (counted from 0).
 */
public final class TaskCallback {
    public final DelayedJobHost host;
    public final TaskOrder order;
    public final ExecutorProvider executorProvider;
    public final long startTime;
    public final int phase;

    public TaskCallback(DelayedJobHost host, TaskOrder order, ExecutorProvider executorProvider, long startTime, int phase) {
        this.host = host;
        this.order = order;
        this.executorProvider = executorProvider;
        this.startTime = startTime;
        this.phase = phase;
    }
}
