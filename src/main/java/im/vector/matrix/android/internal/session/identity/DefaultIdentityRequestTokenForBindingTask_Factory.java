/*
 * Builds DefaultIdentityRequestTokenForBindingTask objects from Providers of IdentityApiProvider,
 * IdentityStore and a user id String. The providers are stored without being read; each get()
 * resolves all three and hands them to newInstance, which calls the task constructor. create() is
 * the static wrapper around the constructor, and newInstance() builds a task from values that are
 * already resolved.
 */
package im.vector.matrix.android.internal.session.identity;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.identity.data.IdentityStore;

import javax.inject.Provider;

public final class DefaultIdentityRequestTokenForBindingTask_Factory implements Factory<DefaultIdentityRequestTokenForBindingTask> {
  private final Provider<IdentityApiProvider> identityApiProvider;

  private final Provider<IdentityStore> identityStoreProvider;

  /**
   * The only String dependency here; the factory takes whatever String this provider yields as the
   * user id and does not check it.
   */
  private final Provider<String> userIdProvider;

  public DefaultIdentityRequestTokenForBindingTask_Factory(
      Provider<IdentityApiProvider> identityApiProvider,
      Provider<IdentityStore> identityStoreProvider,
      Provider<String> userIdProvider) {
    this.identityApiProvider = identityApiProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultIdentityRequestTokenForBindingTask get() {
    // Resolution happens per call, so each requested task is a new object built from the
    // providers' current values, in the order identityApi, identityStore, userId.
    return newInstance(identityApiProvider.get(), identityStoreProvider.get(), userIdProvider.get());
  }

  public static DefaultIdentityRequestTokenForBindingTask_Factory create(
      Provider<IdentityApiProvider> identityApiProvider,
      Provider<IdentityStore> identityStoreProvider,
      Provider<String> userIdProvider) {
    return new DefaultIdentityRequestTokenForBindingTask_Factory(identityApiProvider, identityStoreProvider, userIdProvider);
  }

  public static DefaultIdentityRequestTokenForBindingTask newInstance(IdentityApiProvider identityApiProvider,
      IdentityStore identityStore, String userId) {
    return new DefaultIdentityRequestTokenForBindingTask(identityApiProvider, identityStore, userId);
  }
}
