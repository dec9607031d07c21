/*
 * Builds IdentityAccessTokenProvider objects from a single IdentityStore provider: get() resolves
 * the store on each call and passes it to newInstance, which calls the constructor, so every
 * request yields a new token provider backed by whatever store the provider returns.
 */
package im.vector.matrix.android.internal.session.identity;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.identity.data.IdentityStore;

import javax.inject.Provider;

public final class IdentityAccessTokenProvider_Factory implements Factory<IdentityAccessTokenProvider> {
  private final Provider<IdentityStore> identityStoreProvider;

  public IdentityAccessTokenProvider_Factory(Provider<IdentityStore> identityStoreProvider) {
    // Stored without being resolved; the store is first obtained in get().
    this.identityStoreProvider = identityStoreProvider;
  }

  @Override
  public IdentityAccessTokenProvider get() {
    return newInstance(identityStoreProvider.get());
  }

  /**
   * Static wrapper around the constructor, taking the store provider as its only argument.
   */
  public static IdentityAccessTokenProvider_Factory create(
      Provider<IdentityStore> identityStoreProvider) {
    return new IdentityAccessTokenProvider_Factory(identityStoreProvider);
  }

  public static IdentityAccessTokenProvider newInstance(IdentityStore identityStore) {
    return new IdentityAccessTokenProvider(identityStore);
  }
}
