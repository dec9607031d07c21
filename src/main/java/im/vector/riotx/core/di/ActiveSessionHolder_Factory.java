/*
 * Supplies ActiveSessionHolder instances to Dagger's graph. The four providers are captured by the
 * constructor or by create() and are not read until get() runs. Each get() call then asks every
 * provider for a value and passes the results through newInstance() to the holder's constructor.
 * Nothing is stored between calls, so each call builds a new holder; any sharing has to come from
 * the providers or from whoever calls get().
 */
package im.vector.riotx.core.di;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.AuthenticationService;
import im.vector.riotx.ActiveSessionDataSource;
import im.vector.riotx.features.crypto.keysrequest.KeyRequestHandler;
import im.vector.riotx.features.crypto.verification.IncomingVerificationRequestHandler;

import javax.inject.Provider;

public final class ActiveSessionHolder_Factory implements Factory<ActiveSessionHolder> {
  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ActiveSessionDataSource> sessionObservableStoreProvider;

  private final Provider<KeyRequestHandler> keyRequestHandlerProvider;

  private final Provider<IncomingVerificationRequestHandler> incomingVerificationRequestHandlerProvider;

  public ActiveSessionHolder_Factory(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ActiveSessionDataSource> sessionObservableStoreProvider,
      Provider<KeyRequestHandler> keyRequestHandlerProvider,
      Provider<IncomingVerificationRequestHandler> incomingVerificationRequestHandlerProvider) {
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.sessionObservableStoreProvider = sessionObservableStoreProvider;
    this.keyRequestHandlerProvider = keyRequestHandlerProvider;
    this.incomingVerificationRequestHandlerProvider = incomingVerificationRequestHandlerProvider;
  }

  @Override
  public ActiveSessionHolder get() {
    // Providers are queried in constructor-parameter order on every call, so whether the holder
    // gets shared or fresh dependencies depends entirely on how each provider is scoped.
    return newInstance(authenticationServiceProvider.get(), sessionObservableStoreProvider.get(), keyRequestHandlerProvider.get(), incomingVerificationRequestHandlerProvider.get());
  }

  /**
   * Gives the same result as the constructor; callers can build the factory from the four
   * providers without calling the constructor themselves.
   */
  public static ActiveSessionHolder_Factory create(
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ActiveSessionDataSource> sessionObservableStoreProvider,
      Provider<KeyRequestHandler> keyRequestHandlerProvider,
      Provider<IncomingVerificationRequestHandler> incomingVerificationRequestHandlerProvider) {
    return new ActiveSessionHolder_Factory(authenticationServiceProvider, sessionObservableStoreProvider, keyRequestHandlerProvider, incomingVerificationRequestHandlerProvider);
  }

  /**
   * Takes already resolved dependencies and bypasses the providers; get() delegates here, so a
   * change to the holder's constructor only touches this call.
   */
  public static ActiveSessionHolder newInstance(AuthenticationService authenticationService,
      ActiveSessionDataSource sessionObservableStore, KeyRequestHandler keyRequestHandler,
      IncomingVerificationRequestHandler incomingVerificationRequestHandler) {
    return new ActiveSessionHolder(authenticationService, sessionObservableStore, keyRequestHandler, incomingVerificationRequestHandler);
  }
}
