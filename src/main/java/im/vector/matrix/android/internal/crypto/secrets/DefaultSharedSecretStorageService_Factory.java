/*
 * Builds DefaultSharedSecretStorageService objects from five injected dependencies: a user id
 * string, an AccountDataService, an OutgoingGossipingRequestManager, a MatrixCoroutineDispatchers,
 * and a CoroutineScope. create() wraps the five providers in a factory. Each get() resolves all
 * five, left to right, and hands them to newInstance, which calls the service constructor. A new
 * service is returned per get() call.
 */
package im.vector.matrix.android.internal.crypto.secrets;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.accountdata.AccountDataService;
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestManager;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DefaultSharedSecretStorageService_Factory implements Factory<DefaultSharedSecretStorageService> {
  /**
   * Typed only as String, so the compiler cannot catch a swap with another string binding.
   * Whatever value it yields becomes the first constructor argument.
   */
  private final Provider<String> userIdProvider;

  private final Provider<AccountDataService> accountDataServiceProvider;

  private final Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Held separately from the dispatchers provider, so the scope passed in and the dispatchers used
   * are resolved independently on each get().
   */
  private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  public DefaultSharedSecretStorageService_Factory(Provider<String> userIdProvider,
      Provider<AccountDataService> accountDataServiceProvider,
      Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
    this.userIdProvider = userIdProvider;
    this.accountDataServiceProvider = accountDataServiceProvider;
    this.outgoingGossipingRequestManagerProvider = outgoingGossipingRequestManagerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
  }

  @Override
  public DefaultSharedSecretStorageService get() {
    // Java evaluates the arguments left to right, so the providers are queried in that order. If
    // one throws, the providers after it are not called and no service is built.
    return newInstance(userIdProvider.get(), accountDataServiceProvider.get(), outgoingGossipingRequestManagerProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get());
  }

  public static DefaultSharedSecretStorageService_Factory create(
      Provider<String> userIdProvider, Provider<AccountDataService> accountDataServiceProvider,
      Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
    return new DefaultSharedSecretStorageService_Factory(userIdProvider, accountDataServiceProvider, outgoingGossipingRequestManagerProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider);
  }

  /**
   * Forwards the five values unchanged and in the same order it receives them. A caller that
   * reorders them gets no help from the compiler for the String position.
   */
  public static DefaultSharedSecretStorageService newInstance(String userId,
      AccountDataService accountDataService,
      OutgoingGossipingRequestManager outgoingGossipingRequestManager,
      MatrixCoroutineDispatchers coroutineDispatchers, CoroutineScope cryptoCoroutineScope) {
    return new DefaultSharedSecretStorageService(userId, accountDataService, outgoingGossipingRequestManager, coroutineDispatchers, cryptoCoroutineScope);
  }
}
