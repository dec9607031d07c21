/*
 * Builds HomeserverAccessTokenProvider objects from two providers, a session id string and a
 * SessionParamsStore. The instance method get pulls one value from each provider and passes both
 * to newInstance. The static create and newInstance methods let callers wire the factory, or build
 * the token provider directly, without going through the stored Provider fields.
 */
package im.vector.matrix.android.internal.network.token;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.auth.SessionParamsStore;

import javax.inject.Provider;

public final class HomeserverAccessTokenProvider_Factory implements Factory<HomeserverAccessTokenProvider> {
  private final Provider<String> sessionIdProvider;

  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  public HomeserverAccessTokenProvider_Factory(Provider<String> sessionIdProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
  }

  @Override
  public HomeserverAccessTokenProvider get() {
    // Both providers are queried on every call, session id first, and this factory keeps nothing
    // between calls, so two calls yield two separate token provider objects.
    return newInstance(sessionIdProvider.get(), sessionParamsStoreProvider.get());
  }

  public static HomeserverAccessTokenProvider_Factory create(Provider<String> sessionIdProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider) {
    return new HomeserverAccessTokenProvider_Factory(sessionIdProvider, sessionParamsStoreProvider);
  }

  public static HomeserverAccessTokenProvider newInstance(String sessionId,
      SessionParamsStore sessionParamsStore) {
    return new HomeserverAccessTokenProvider(sessionId, sessionParamsStore);
  }
}
