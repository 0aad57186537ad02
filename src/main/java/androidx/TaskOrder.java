package androidx;

/**
 * Where a task comes in the run: a lower order runs earlier.
 */
public final class TaskOrder {
    public final int order;

    public TaskOrder(int order) {
        this.order = order;
    }
}
