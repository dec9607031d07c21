/*
 * Supplies AutocompleteMemberPresenter_AssistedFactory to the dependency graph. Unlike the plain
 * factories here, get() does not call any provider. It passes the Provider objects themselves to
 * the assisted factory's constructor. As a result, the context, session and controller are
 * resolved once per create(roomId) call on that assisted factory, not once when the assisted
 * factory is built.
 */
package im.vector.riotx.features.autocomplete.member;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class AutocompleteMemberPresenter_AssistedFactory_Factory implements Factory<AutocompleteMemberPresenter_AssistedFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AutocompleteMemberController> controllerProvider;

  public AutocompleteMemberPresenter_AssistedFactory_Factory(Provider<Context> contextProvider,
      Provider<Session> sessionProvider,
      Provider<AutocompleteMemberController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AutocompleteMemberPresenter_AssistedFactory get() {
    // The providers are handed over unresolved; calling their get() here would fix one context,
    // session and controller for every presenter the returned factory makes.
    return newInstance(contextProvider, sessionProvider, controllerProvider);
  }

  public static AutocompleteMemberPresenter_AssistedFactory_Factory create(
      Provider<Context> contextProvider, Provider<Session> sessionProvider,
      Provider<AutocompleteMemberController> controllerProvider) {
    return new AutocompleteMemberPresenter_AssistedFactory_Factory(contextProvider, sessionProvider, controllerProvider);
  }

  public static AutocompleteMemberPresenter_AssistedFactory newInstance(
      Provider<Context> context, Provider<Session> session,
      Provider<AutocompleteMemberController> controller) {
    return new AutocompleteMemberPresenter_AssistedFactory(context, session, controller);
  }
}
