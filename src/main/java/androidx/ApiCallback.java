/*
 * Abstract base of a call run through an ApiClient. A subclass says whether it can run and which
 * features it needs, performs the call, and reports a failure either as a Status or as a runtime
 * exception.
 */
package androidx;

import android.os.DeadObjectException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

/**
 * A call made through an ApiClient; type tells the kinds of call apart.
 */
public abstract class ApiCallback {
    public final int type;

    public ApiCallback(int type) {
        this.type = type;
    }

    public abstract void onFailure(Status status);

    public abstract void onException(RuntimeException runtimeException);

    public abstract boolean canExecute(ApiClient apiClient);

    public abstract void onRegistrationChanged(ApiListener apiListener, boolean z);

    public abstract Feature[] getRequiredFeatures(ApiClient apiClient);

    /**
     * Declares DeadObjectException, so the caller must handle a remote side that died during the
     * call.
     */
    public abstract void doExecute(ApiClient apiClient) throws DeadObjectException;
}
