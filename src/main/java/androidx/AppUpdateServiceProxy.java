/*
 * Client-side Binder proxy for the app update service. Each method writes the interface token, the
 * package name, a 1 followed by the Bundle's contents, and the callback as a strong binder into a
 * pooled Parcel. It then sends a one-way transaction whose code picks the remote operation: 2
 * requests update info and 3 completes an update. Results come back only through the callback
 * binder, since no reply parcel is read.
 */
package androidx;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
    public final IBinder binder;

    public AppUpdateServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final void requestUpdateInfo(String packageName, Bundle bundle, UpdateInfoCallback callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        // The token must match the descriptor the remote stub checks, or the service rejects the
        // call.
        obtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        obtain.writeString(packageName);
        int i = PlayCoreConstants.VERSION;
        // The 1 marks the following Bundle as present, and the Bundle's contents are written
        // directly after it.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(callback);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting, and the reply
            // parcel is null.
            binder.transact(2, obtain, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            obtain.recycle();
        }
    }

    @Override
    public final void completeUpdate(String packageName, Bundle bundle, CompleteUpdateCallback callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        obtain.writeString(packageName);
        int i = PlayCoreConstants.VERSION;
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(callback);
        try {
            // Code 3 distinguishes this call from requestUpdateInfo, which uses code 2.
            binder.transact(3, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
