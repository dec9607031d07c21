/*
 * Builds DefaultGetOpenIdTokenTask objects for Dagger. The constructor stores three providers, and
 * each get() call pulls a user id string, an OpenIdAPI and an EventBus from them and passes them
 * to newInstance, which calls the task constructor. Nothing is cached here, so every get() yields
 * a new task object, though the providers decide whether its dependencies are shared.
 */
package im.vector.matrix.android.internal.session.openid;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetOpenIdTokenTask_Factory implements Factory<DefaultGetOpenIdTokenTask> {
  private final Provider<String> userIdProvider;

  private final Provider<OpenIdAPI> openIdAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetOpenIdTokenTask_Factory(Provider<String> userIdProvider,
      Provider<OpenIdAPI> openIdAPIProvider, Provider<EventBus> eventBusProvider) {
    this.userIdProvider = userIdProvider;
    this.openIdAPIProvider = openIdAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetOpenIdTokenTask get() {
    // The providers are read in the task constructor's argument order: user id, then API, then
    // event bus.
    return newInstance(userIdProvider.get(), openIdAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetOpenIdTokenTask_Factory create(Provider<String> userIdProvider,
      Provider<OpenIdAPI> openIdAPIProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetOpenIdTokenTask_Factory(userIdProvider, openIdAPIProvider, eventBusProvider);
  }

  /**
   * This builds a task from dependencies that are already resolved, without any providers, and
   * get() routes through it.
   */
  public static DefaultGetOpenIdTokenTask newInstance(String userId, OpenIdAPI openIdAPI,
      EventBus eventBus) {
    return new DefaultGetOpenIdTokenTask(userId, openIdAPI, eventBus);
  }
}
