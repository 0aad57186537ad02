/*
 * Registers ServiceProvider.INSTANCE for both ServiceRegistry and ServiceKey. The static block
 * runs once, when this class is first initialized.
 */
package androidx;

public abstract class ServiceRegistry {
  static {
    ServiceRegistrar registrar = new ServiceRegistrar();
    Class<ServiceRegistry> type = ServiceRegistry.class;
    ServiceProvider provider = ServiceProvider.INSTANCE;

    registrar.register(type, provider);
    registrar.register(ServiceKey.class, provider);
  }

  public static final int DEFAULT_VALUE = 0;
}
