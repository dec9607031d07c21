/*
 * Builds LoginViewModel objects from a caller-supplied initial LoginViewState plus eight
 * collaborators held as Providers. Dagger injects the Providers once through the constructor. Each
 * create call then asks every Provider for a value and passes the results, with the state first,
 * to the LoginViewModel constructor. How each Provider is bound decides whether those values are
 * shared or fresh per call.
 */
package im.vector.riotx.features.login;

import android.content.Context;

import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.notifications.PushRuleTriggerListener;
import im.vector.riotx.features.session.SessionListener;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory implements LoginViewModel.Factory {
  /**
   * Providers are kept instead of the values themselves, so no dependency is resolved until create
   * runs.
   */
  private final Provider<Context> applicationContext;

  private final Provider<AuthenticationService> authenticationService;

  private final Provider<ActiveSessionHolder> activeSessionHolder;

  private final Provider<PushRuleTriggerListener> pushRuleTriggerListener;

  private final Provider<HomeServerConnectionConfigFactory> homeServerConnectionConfigFactory;

  private final Provider<SessionListener> sessionListener;

  private final Provider<ReAuthHelper> reAuthHelper;

  private final Provider<StringProvider> stringProvider;

  @Inject
  public LoginViewModel_AssistedFactory(Provider<Context> applicationContext,
      Provider<AuthenticationService> authenticationService,
      Provider<ActiveSessionHolder> activeSessionHolder,
      Provider<PushRuleTriggerListener> pushRuleTriggerListener,
      Provider<HomeServerConnectionConfigFactory> homeServerConnectionConfigFactory,
      Provider<SessionListener> sessionListener, Provider<ReAuthHelper> reAuthHelper,
      Provider<StringProvider> stringProvider) {
    this.applicationContext = applicationContext;
    this.authenticationService = authenticationService;
    this.activeSessionHolder = activeSessionHolder;
    this.pushRuleTriggerListener = pushRuleTriggerListener;
    this.homeServerConnectionConfigFactory = homeServerConnectionConfigFactory;
    this.sessionListener = sessionListener;
    this.reAuthHelper = reAuthHelper;
    this.stringProvider = stringProvider;
  }

  /**
   * initialState is the only argument not injected, and the order of the Provider values passed
   * below must match the LoginViewModel constructor's parameter order.
   */
  @Override
  public LoginViewModel create(LoginViewState initialState) {
    return new LoginViewModel(initialState, applicationContext.get(), authenticationService.get(), activeSessionHolder.get(), pushRuleTriggerListener.get(), homeServerConnectionConfigFactory.get(), sessionListener.get(), reAuthHelper.get(), stringProvider.get());
  }
}
