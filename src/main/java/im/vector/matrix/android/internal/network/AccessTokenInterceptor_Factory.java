/*
 * Supplies AccessTokenInterceptor objects to Dagger, pairing a String session id with a
 * SessionParamsStore. The get method resolves both providers and hands the values to newInstance,
 * which calls the constructor.
 */
package im.vector.matrix.android.internal.network;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.auth.SessionParamsStore;

import javax.inject.Provider;

public final class AccessTokenInterceptor_Factory implements Factory<AccessTokenInterceptor> {
  private final Provider<String> sessionIdProvider;

  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  public AccessTokenInterceptor_Factory(Provider<String> sessionIdProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
  }

  @Override
  public AccessTokenInterceptor get() {
    // Unlike the two task factories, this one uses no Lazy. Both values are fetched immediately on
    // every get call, so each interceptor keeps the session id current at its construction.
    return newInstance(sessionIdProvider.get(), sessionParamsStoreProvider.get());
  }

  public static AccessTokenInterceptor_Factory create(Provider<String> sessionIdProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider) {
    return new AccessTokenInterceptor_Factory(sessionIdProvider, sessionParamsStoreProvider);
  }

  public static AccessTokenInterceptor newInstance(String sessionId,
      SessionParamsStore sessionParamsStore) {
    return new AccessTokenInterceptor(sessionId, sessionParamsStore);
  }
}
