package androidx;

/**
 * Receives the outcome of a task: a result or an exception.
 */
public class TaskCompletionSource {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
