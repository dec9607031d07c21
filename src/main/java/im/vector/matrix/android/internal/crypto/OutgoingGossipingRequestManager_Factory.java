/*
 * Builds OutgoingGossipingRequestManager instances for Dagger from five providers: a session id
 * string, the crypto store, the coroutine dispatchers, the crypto coroutine scope and the
 * gossiping work manager. create() wraps them, get() resolves each once, and newInstance() calls
 * the constructor. Unlike the incoming manager's factory, it takes no credentials, config or room
 * encryptor and decryptor holders, and the work manager comes last rather than fifth.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OutgoingGossipingRequestManager_Factory implements Factory<OutgoingGossipingRequestManager> {
  /**
   * A plain String that becomes the manager's first constructor argument; its position is the only
   * thing tying it to the session id.
   */
  private final Provider<String> sessionIdProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  private final Provider<GossipingWorkManager> gossipingWorkManagerProvider;

  /**
   * Only stores the providers; no dependency is created until get() runs.
   */
  public OutgoingGossipingRequestManager_Factory(
      Provider<String> sessionIdProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider<GossipingWorkManager> gossipingWorkManagerProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
    this.gossipingWorkManagerProvider = gossipingWorkManagerProvider;
  }

  @Override
  public OutgoingGossipingRequestManager get() {
    // Resolves the providers in constructor order. Here the scope comes before the work manager,
    // the reverse of the incoming factory, so argument lists cannot be copied between the two.
    return newInstance(sessionIdProvider.get(), cryptoStoreProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get(), gossipingWorkManagerProvider.get());
  }

  public static OutgoingGossipingRequestManager_Factory create(
      Provider<String> sessionIdProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider<GossipingWorkManager> gossipingWorkManagerProvider) {
    return new OutgoingGossipingRequestManager_Factory(sessionIdProvider, cryptoStoreProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider, gossipingWorkManagerProvider);
  }

  public static OutgoingGossipingRequestManager newInstance(String sessionId,
      IMXCryptoStore cryptoStore, MatrixCoroutineDispatchers coroutineDispatchers,
      CoroutineScope cryptoCoroutineScope, GossipingWorkManager gossipingWorkManager) {
    return new OutgoingGossipingRequestManager(sessionId, cryptoStore, coroutineDispatchers, cryptoCoroutineScope, gossipingWorkManager);
  }
}
