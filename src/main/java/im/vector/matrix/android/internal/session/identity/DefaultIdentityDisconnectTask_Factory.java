/*
 * Builds DefaultIdentityDisconnectTask objects from a Provider of IdentityApiProvider and a
 * Provider of AccessTokenProvider. get() resolves both providers on each call and passes the
 * values to newInstance, which calls the task constructor. create() wraps a pair of providers in a
 * new factory.
 */
package im.vector.matrix.android.internal.session.identity;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.network.token.AccessTokenProvider;

import javax.inject.Provider;

public final class DefaultIdentityDisconnectTask_Factory implements Factory<DefaultIdentityDisconnectTask> {
  private final Provider<IdentityApiProvider> identityApiProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  public DefaultIdentityDisconnectTask_Factory(
      Provider<IdentityApiProvider> identityApiProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    this.identityApiProvider = identityApiProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public DefaultIdentityDisconnectTask get() {
    // Both providers are resolved on every call, and a new task is constructed each time; the
    // argument order must match newInstance.
    return newInstance(identityApiProvider.get(), accessTokenProvider.get());
  }

  public static DefaultIdentityDisconnectTask_Factory create(
      Provider<IdentityApiProvider> identityApiProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    return new DefaultIdentityDisconnectTask_Factory(identityApiProvider, accessTokenProvider);
  }

  public static DefaultIdentityDisconnectTask newInstance(IdentityApiProvider identityApiProvider,
      AccessTokenProvider accessTokenProvider) {
    return new DefaultIdentityDisconnectTask(identityApiProvider, accessTokenProvider);
  }
}
