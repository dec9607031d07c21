/*
 * Builds DefaultIdentitySubmitTokenForBindingTask objects from Providers of IdentityApiProvider,
 * IdentityStore and a user id String. The providers are stored untouched; each get() resolves all
 * three and passes them to newInstance, which calls the task constructor. create() is the static
 * way to wrap providers, and newInstance() builds a task from values that are already resolved.
 */
package im.vector.matrix.android.internal.session.identity;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.identity.data.IdentityStore;

import javax.inject.Provider;

public final class DefaultIdentitySubmitTokenForBindingTask_Factory implements Factory<DefaultIdentitySubmitTokenForBindingTask> {
  private final Provider<IdentityApiProvider> identityApiProvider;

  private final Provider<IdentityStore> identityStoreProvider;

  /**
   * Whatever String this provider yields is used as the user id, with no checks.
   */
  private final Provider<String> userIdProvider;

  public DefaultIdentitySubmitTokenForBindingTask_Factory(
      Provider<IdentityApiProvider> identityApiProvider,
      Provider<IdentityStore> identityStoreProvider,
      Provider<String> userIdProvider) {
    this.identityApiProvider = identityApiProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultIdentitySubmitTokenForBindingTask get() {
    // The providers are resolved again on each call, so every call builds a new task from current
    // values, passed in the order identityApi, identityStore, userId.
    return newInstance(identityApiProvider.get(), identityStoreProvider.get(), userIdProvider.get());
  }

  public static DefaultIdentitySubmitTokenForBindingTask_Factory create(
      Provider<IdentityApiProvider> identityApiProvider,
      Provider<IdentityStore> identityStoreProvider,
      Provider<String> userIdProvider) {
    return new DefaultIdentitySubmitTokenForBindingTask_Factory(identityApiProvider, identityStoreProvider, userIdProvider);
  }

  public static DefaultIdentitySubmitTokenForBindingTask newInstance(
      IdentityApiProvider identityApiProvider, IdentityStore identityStore, String userId) {
    return new DefaultIdentitySubmitTokenForBindingTask(identityApiProvider, identityStore, userId);
  }
}
