/*
 * Turns a failed binder call into a Status with the remote-exception code and the exception's
 * message.
 */
package androidx;

import android.os.RemoteException;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class ApiExceptionMapper {
    public static Status toStatus(RemoteException e) {
        return new Status(CommonStatusCodes.REMOTE_EXCEPTION, e.getLocalizedMessage());
    }
}
