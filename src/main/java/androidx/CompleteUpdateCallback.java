package androidx;

import android.os.Binder;

/**
 * The binder the update service answers a completeUpdate through.
 */
public class CompleteUpdateCallback extends Binder {}
