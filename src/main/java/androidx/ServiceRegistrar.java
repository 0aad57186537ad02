package androidx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Ties types to the provider that serves them; all registrars share one table.
 */
public final class ServiceRegistrar {
    public static final Map<Class<?>, ServiceProvider> PROVIDERS = new ConcurrentHashMap<>();

    public void register(Class<?> type, ServiceProvider provider) {
        PROVIDERS.put(type, provider);
    }
}
