/*
 * Runnable that, while holding the host's lock, picks a TaskOrder for the given phase and submits
 * a new task to the host's scheduler. The task is built by TaskFactory from that order and an
 * ExecutorProvider. Its TaskCallback receives the host, the order, the provider, the start time
 * and the zero-based phase.
 */
package androidx;

public final class DelayedJobRunnable implements Runnable {
    public final DelayedJobHost host;
    public final int phase;
    public final long startTime;

    public DelayedJobRunnable(DelayedJobHost delayedJobHost, int phase, long j) {
        this.host = delayedJobHost;
        this.phase = phase;
        this.startTime = j;
    }

    @Override
    public final void run() {
        DelayedJobHost delayedJobHost = this.host;
        int phase = this.phase;
        long j = this.startTime;
        // Locking the host serializes this submission with any other code that synchronizes on the
        // same host.
        synchronized (delayedJobHost) {
            int i = phase - 1;
            // Phase 1 becomes i = 0 and asks for order 3; phase 3 asks for order 1.
            TaskOrder create = delayedJobHost.orderSource.orderFor(3 - i);
            ExecutorProvider executorProvider = delayedJobHost.executorProvider.get();
            TaskFactory.create(create, executorProvider).submit(delayedJobHost.scheduler, new TaskCallback(delayedJobHost, create, executorProvider, j, i));
        }
    }
}
