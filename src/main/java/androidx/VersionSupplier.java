/*
 * Singleton Supplier whose get returns the Long held by ConfigHolder.limit, narrowed to an int by
 * keeping its low 32 bits.
 */
package androidx;

import java.util.List;

public final class VersionSupplier implements Supplier {
    public static final VersionSupplier INSTANCE = new VersionSupplier();

    @Override
    public final Object get() {
        List list = LoggerConfig.entries;
        ConfigHolder configHolder = (ConfigHolder) ((ConfigSlot) ThreadLocalStore.store.get());
        return (int) ((Long) ConfigHolder.limit.get()).longValue();
    }
}
