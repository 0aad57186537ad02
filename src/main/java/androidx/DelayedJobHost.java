package androidx;

import java.util.Collection;

/**
 * Runs a job in phases; each phase submits one task to the scheduler.
 */
public class DelayedJobHost {
    public interface OrderSource {
        TaskOrder orderFor(int order);
    }

    public final OrderSource orderSource;
    public final Supplier<ExecutorProvider> executorProvider;
    public final Collection<TaskFactory> scheduler;

    public DelayedJobHost(OrderSource orderSource, Supplier<ExecutorProvider> executorProvider, Collection<TaskFactory> scheduler) {
        this.orderSource = orderSource;
        this.executorProvider = executorProvider;
        this.scheduler = scheduler;
    }
}
