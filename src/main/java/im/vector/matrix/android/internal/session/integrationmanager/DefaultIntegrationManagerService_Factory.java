/*
 * Builds DefaultIntegrationManagerService for Dagger by taking an IntegrationManager from its
 * provider and passing it through newInstance to the constructor.
 */
package im.vector.matrix.android.internal.session.integrationmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultIntegrationManagerService_Factory implements Factory<DefaultIntegrationManagerService> {
  private final Provider<IntegrationManager> integrationManagerProvider;

  public DefaultIntegrationManagerService_Factory(
      Provider<IntegrationManager> integrationManagerProvider) {
    this.integrationManagerProvider = integrationManagerProvider;
  }

  @Override
  public DefaultIntegrationManagerService get() {
    // Each call asks the provider for a manager and wraps it in a new service, so whether services
    // share one manager depends only on how that provider is scoped.
    return newInstance(integrationManagerProvider.get());
  }

  public static DefaultIntegrationManagerService_Factory create(
      Provider<IntegrationManager> integrationManagerProvider) {
    return new DefaultIntegrationManagerService_Factory(integrationManagerProvider);
  }

  public static DefaultIntegrationManagerService newInstance(
      IntegrationManager integrationManager) {
    return new DefaultIntegrationManagerService(integrationManager);
  }
}
