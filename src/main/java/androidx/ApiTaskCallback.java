/*
 * Adapts a listener-unregistering API call to a TaskCompletionSource. doExecute removes the
 * listener entry stored under the null key in the client's listener map and completes the task
 * with false. Status failures, remote exceptions and runtime exceptions all end the task with an
 * exception instead. Only DeadObjectException is also rethrown to the caller.
 */
package androidx;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiTaskCallback extends ApiCallback {
    /**
     * The task that each outcome of this callback completes, through either setResult or
     * setException.
     */
    public final TaskCompletionSource taskCompletionSource;

    public ApiTaskCallback(TaskCompletionSource taskCompletionSource) {
        super(4);
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void onFailure(Status status) {
        this.taskCompletionSource.setException(new ApiException(status));
    }

    @Override
    public final void onException(RuntimeException runtimeException) {
        this.taskCompletionSource.setException(runtimeException);
    }

    @Override
    public final boolean canExecute(ApiClient apiClient) {
        // Requires an entry under the null key before it answers false.
        Preconditions.checkNotNull(apiClient.listenerMap.get(null));
        return false;
    }

    @Override
    public final void onRegistrationChanged(ApiListener apiListener, boolean z) {
    }

    @Override
    public final Feature[] getRequiredFeatures(ApiClient apiClient) {
        Preconditions.checkNotNull(apiClient.listenerMap.get(null));
        return null;
    }

    public final void unregisterListener(ApiClient apiClient) {
        // remove returns the removed entry, which must be non-null before the task is completed
        // with Boolean.FALSE.
        Preconditions.checkNotNull(apiClient.listenerMap.remove(null));
        this.taskCompletionSource.setResult(Boolean.FALSE);
    }

    @Override
    public final void doExecute(ApiClient apiClient) throws DeadObjectException {
        try {
            // lets the checked DeadObjectException handler below compile
            if (false) {
                throw (DeadObjectException) null;
            }
            unregisterListener(apiClient);
        } catch (DeadObjectException e) {
            // This handler must come before the RemoteException one because DeadObjectException is
            // its subclass. The task fails here, and the exception is also rethrown so the caller
            // learns the binder is dead.
            onFailure(ApiExceptionMapper.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            // Other remote failures only fail the task; they are not rethrown.
            onFailure(ApiExceptionMapper.toStatus(e2));
        } catch (RuntimeException e3) {
            // Runtime failures go to the task as they are, without an ApiException wrapper.
            this.taskCompletionSource.setException(e3);
        }
    }
}
