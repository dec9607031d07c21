/*
 * Gives Dagger a way to produce LoginViewModel_AssistedFactory objects from eight Providers. The
 * Providers arrive once, through create or the constructor, and are stored unchanged. Each get
 * call passes those same eight Providers, not their values, to newInstance, which wraps them in a
 * new LoginViewModel_AssistedFactory. No Provider is invoked here, so none of the LoginViewModel
 * dependencies is resolved until that factory's own create method runs.
 */
package im.vector.riotx.features.login;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.notifications.PushRuleTriggerListener;
import im.vector.riotx.features.session.SessionListener;

import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory_Factory implements Factory<LoginViewModel_AssistedFactory> {
  /**
   * Each final field keeps the Provider handed in at construction, so one factory instance always
   * forwards the same set.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<PushRuleTriggerListener> pushRuleTriggerListenerProvider;

  private final Provider<HomeServerConnectionConfigFactory> homeServerConnectionConfigFactoryProvider;

  private final Provider<SessionListener> sessionListenerProvider;

  private final Provider<ReAuthHelper> reAuthHelperProvider;

  /**
   * Unlike the other seven fields, this one lacks the Provider suffix, but it plays the same role
   * and is passed in the eighth position.
   */
  private final Provider<StringProvider> stringProvider;

  public LoginViewModel_AssistedFactory_Factory(
      Provider<Context> applicationContextProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<PushRuleTriggerListener> pushRuleTriggerListenerProvider,
      Provider<HomeServerConnectionConfigFactory> homeServerConnectionConfigFactoryProvider,
      Provider<SessionListener> sessionListenerProvider,
      Provider<ReAuthHelper> reAuthHelperProvider, Provider<StringProvider> stringProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.pushRuleTriggerListenerProvider = pushRuleTriggerListenerProvider;
    this.homeServerConnectionConfigFactoryProvider = homeServerConnectionConfigFactoryProvider;
    this.sessionListenerProvider = sessionListenerProvider;
    this.reAuthHelperProvider = reAuthHelperProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * Returns a new LoginViewModel_AssistedFactory on every call rather than caching one, so two get
   * calls yield two distinct objects that share the same Providers.
   */
  @Override
  public LoginViewModel_AssistedFactory get() {
    return newInstance(applicationContextProvider, authenticationServiceProvider, activeSessionHolderProvider, pushRuleTriggerListenerProvider, homeServerConnectionConfigFactoryProvider, sessionListenerProvider, reAuthHelperProvider, stringProvider);
  }

  /**
   * Static entry point that matches the constructor. Unlike the parameterless factories in this
   * package, it builds a new instance per call, because its state depends on the Providers given.
   */
  public static LoginViewModel_AssistedFactory_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<PushRuleTriggerListener> pushRuleTriggerListenerProvider,
      Provider<HomeServerConnectionConfigFactory> homeServerConnectionConfigFactoryProvider,
      Provider<SessionListener> sessionListenerProvider,
      Provider<ReAuthHelper> reAuthHelperProvider, Provider<StringProvider> stringProvider) {
    return new LoginViewModel_AssistedFactory_Factory(applicationContextProvider, authenticationServiceProvider, activeSessionHolderProvider, pushRuleTriggerListenerProvider, homeServerConnectionConfigFactoryProvider, sessionListenerProvider, reAuthHelperProvider, stringProvider);
  }

  /**
   * Usable without a factory instance. Arguments must follow the LoginViewModel_AssistedFactory
   * constructor order, which is also the order LoginViewModel expects after the initial state.
   */
  public static LoginViewModel_AssistedFactory newInstance(
      Provider<Context> applicationContextProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<PushRuleTriggerListener> pushRuleTriggerListenerProvider,
      Provider<HomeServerConnectionConfigFactory> homeServerConnectionConfigFactoryProvider,
      Provider<SessionListener> sessionListenerProvider,
      Provider<ReAuthHelper> reAuthHelperProvider, Provider<StringProvider> stringProvider) {
    return new LoginViewModel_AssistedFactory(applicationContextProvider, authenticationServiceProvider, activeSessionHolderProvider, pushRuleTriggerListenerProvider, homeServerConnectionConfigFactoryProvider, sessionListenerProvider, reAuthHelperProvider, stringProvider);
  }
}
