package androidx;

import java.util.Collection;

/**
 * A task of one order on one executor provider, handed to a scheduler with its callback.
 */
public final class TaskFactory {
    public final TaskOrder order;
    public final ExecutorProvider executorProvider;
    public TaskCallback callback;

    private TaskFactory(TaskOrder order, ExecutorProvider executorProvider) {
        this.order = order;
        this.executorProvider = executorProvider;
    }

    public static TaskFactory create(TaskOrder order, ExecutorProvider executorProvider) {
        return new TaskFactory(order, executorProvider);
    }

    public void submit(Collection<TaskFactory> scheduler, TaskCallback callback) {
        this.callback = callback;
        scheduler.add(this);
    }
}
