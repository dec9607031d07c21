/*
 * Builds PushRuleTriggerListener objects from a NotifiableEventResolver and a
 * NotificationDrawerManager, each obtained through a provider. get reads both providers and passes
 * them to newInstance, the resolver first and the drawer manager second; newInstance calls the
 * constructor. create only wraps providers, so neither dependency is resolved before get.
 */
package im.vector.riotx.features.notifications;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRuleTriggerListener_Factory implements Factory<PushRuleTriggerListener> {
  /**
   * Supplies the resolver that is handed to each new listener as its first constructor argument.
   */
  private final Provider<NotifiableEventResolver> resolverProvider;

  private final Provider<NotificationDrawerManager> notificationDrawerManagerProvider;

  public PushRuleTriggerListener_Factory(Provider<NotifiableEventResolver> resolverProvider,
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider) {
    this.resolverProvider = resolverProvider;
    this.notificationDrawerManagerProvider = notificationDrawerManagerProvider;
  }

  @Override
  public PushRuleTriggerListener get() {
    // A separate listener is built on every call.
    return newInstance(resolverProvider.get(), notificationDrawerManagerProvider.get());
  }

  public static PushRuleTriggerListener_Factory create(
      Provider<NotifiableEventResolver> resolverProvider,
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider) {
    return new PushRuleTriggerListener_Factory(resolverProvider, notificationDrawerManagerProvider);
  }

  public static PushRuleTriggerListener newInstance(NotifiableEventResolver resolver,
      NotificationDrawerManager notificationDrawerManager) {
    return new PushRuleTriggerListener(resolver, notificationDrawerManager);
  }
}
