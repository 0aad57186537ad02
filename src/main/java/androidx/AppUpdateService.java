package androidx;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The Play app update service, reached through a binder.
 */
public interface AppUpdateService {
    void requestUpdateInfo(String packageName, Bundle bundle, UpdateInfoCallback callback) throws RemoteException;

    void completeUpdate(String packageName, Bundle bundle, CompleteUpdateCallback callback) throws RemoteException;
}
