package androidx;

/**
 * A type registered with a ServiceProvider next to ServiceRegistry.
 */
public interface ServiceKey {}
