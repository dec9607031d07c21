/*
 * Supplies DefaultSignInAgainTask objects from four providers: the sign-out API, SessionParams, a
 * SessionParamsStore and an EventBus. The constructor just stores the providers. get resolves all
 * four in one call and passes them to newInstance, which forwards them by position. Since
 * SessionParams is fetched on each get, the task receives whatever session parameters the provider
 * holds at the moment get runs.
 */
package im.vector.matrix.android.internal.session.signout;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.SessionParams;
import im.vector.matrix.android.internal.auth.SessionParamsStore;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSignInAgainTask_Factory implements Factory<DefaultSignInAgainTask> {
  private final Provider<SignOutAPI> signOutAPIProvider;

  private final Provider<SessionParams> sessionParamsProvider;

  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSignInAgainTask_Factory(Provider<SignOutAPI> signOutAPIProvider,
      Provider<SessionParams> sessionParamsProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<EventBus> eventBusProvider) {
    this.signOutAPIProvider = signOutAPIProvider;
    this.sessionParamsProvider = sessionParamsProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSignInAgainTask get() {
    // Each provider is asked once per call, in argument order. Nothing is cached in this factory,
    // so any reuse of values across calls depends on the providers themselves.
    return newInstance(signOutAPIProvider.get(), sessionParamsProvider.get(), sessionParamsStoreProvider.get(), eventBusProvider.get());
  }

  public static DefaultSignInAgainTask_Factory create(Provider<SignOutAPI> signOutAPIProvider,
      Provider<SessionParams> sessionParamsProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSignInAgainTask_Factory(signOutAPIProvider, sessionParamsProvider, sessionParamsStoreProvider, eventBusProvider);
  }

  public static DefaultSignInAgainTask newInstance(SignOutAPI signOutAPI, SessionParams sessionParams,
      SessionParamsStore sessionParamsStore, EventBus eventBus) {
    return new DefaultSignInAgainTask(signOutAPI, sessionParams, sessionParamsStore, eventBus);
  }
}
