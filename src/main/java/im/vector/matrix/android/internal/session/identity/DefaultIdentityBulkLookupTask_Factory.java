/*
 * Builds DefaultIdentityBulkLookupTask objects from three Dagger Provider fields that are captured
 * at construction but not read there. Each get() pulls one value from every provider and hands
 * them, in constructor order, to newInstance, which calls the task constructor. create() is the
 * static way to wrap the providers, and newInstance() builds a task straight from values that are
 * already resolved.
 */
package im.vector.matrix.android.internal.session.identity;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.identity.data.IdentityStore;

import javax.inject.Provider;

public final class DefaultIdentityBulkLookupTask_Factory implements Factory<DefaultIdentityBulkLookupTask> {
  private final Provider<IdentityApiProvider> identityApiProvider;

  private final Provider<IdentityStore> identityStoreProvider;

  private final Provider<String> userIdProvider;

  public DefaultIdentityBulkLookupTask_Factory(
      Provider<IdentityApiProvider> identityApiProvider,
      Provider<IdentityStore> identityStoreProvider,
      Provider<String> userIdProvider) {
    this.identityApiProvider = identityApiProvider;
    this.identityStoreProvider = identityStoreProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultIdentityBulkLookupTask get() {
    // The providers are first queried here, so nothing is resolved until a task is requested, and
    // every call returns a new task object.
    return newInstance(identityApiProvider.get(), identityStoreProvider.get(), userIdProvider.get());
  }

  public static DefaultIdentityBulkLookupTask_Factory create(
      Provider<IdentityApiProvider> identityApiProvider,
      Provider<IdentityStore> identityStoreProvider,
      Provider<String> userIdProvider) {
    return new DefaultIdentityBulkLookupTask_Factory(identityApiProvider, identityStoreProvider, userIdProvider);
  }

  public static DefaultIdentityBulkLookupTask newInstance(IdentityApiProvider identityApiProvider,
      IdentityStore identityStore, String userId) {
    return new DefaultIdentityBulkLookupTask(identityApiProvider, identityStore, userId);
  }
}
