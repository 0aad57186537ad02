package androidx;

import android.os.Binder;

/**
 * The binder the update service answers a requestUpdateInfo through.
 */
public class UpdateInfoCallback extends Binder {}
