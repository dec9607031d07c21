/*
 * Builds IncomingGossipingRequestManager objects for Dagger from nine providers: a session id
 * string, the credentials, the crypto store and config, the gossiping work manager, the room
 * encryptor and decryptor holders, the coroutine dispatchers and the crypto coroutine scope.
 * create() wraps the providers in a factory, get() pulls one value from each, and newInstance()
 * hands those values to the manager's constructor. The factory holds nothing but its final
 * provider references, so one factory can serve any number of get() calls.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.api.crypto.MXCryptoConfig;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class IncomingGossipingRequestManager_Factory implements Factory<IncomingGossipingRequestManager> {
  /**
   * Typed only as String, so the compiler cannot catch it being swapped with another String
   * provider; its place as the first argument is what marks it as the session id.
   */
  private final Provider<String> sessionIdProvider;

  private final Provider<Credentials> credentialsProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<MXCryptoConfig> cryptoConfigProvider;

  private final Provider<GossipingWorkManager> gossipingWorkManagerProvider;

  private final Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider;

  /**
   * Lacks the usual Provider suffix but is still a Provider of RoomDecryptorProvider, and get()
   * unwraps it like the others.
   */
  private final Provider<RoomDecryptorProvider> roomDecryptorProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory builds no dependency
   * until get() runs.
   */
  public IncomingGossipingRequestManager_Factory(
      Provider<String> sessionIdProvider,
      Provider<Credentials> credentialsProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<MXCryptoConfig> cryptoConfigProvider,
      Provider<GossipingWorkManager> gossipingWorkManagerProvider,
      Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider,
      Provider<RoomDecryptorProvider> roomDecryptorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.credentialsProvider = credentialsProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.cryptoConfigProvider = cryptoConfigProvider;
    this.gossipingWorkManagerProvider = gossipingWorkManagerProvider;
    this.roomEncryptorsStoreProvider = roomEncryptorsStoreProvider;
    this.roomDecryptorProvider = roomDecryptorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
  }

  @Override
  public IncomingGossipingRequestManager get() {
    // Resolves the providers left to right in constructor order, one get() each, so a provider
    // that throws stops the build before the manager exists. Whether two calls share dependencies
    // depends on how each provider is scoped, not on this factory.
    return newInstance(sessionIdProvider.get(), credentialsProvider.get(), cryptoStoreProvider.get(), cryptoConfigProvider.get(), gossipingWorkManagerProvider.get(), roomEncryptorsStoreProvider.get(), roomDecryptorProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get());
  }

  /**
   * Static entry point that wraps the nine providers in a new factory, exactly as the constructor
   * does.
   */
  public static IncomingGossipingRequestManager_Factory create(
      Provider<String> sessionIdProvider,
      Provider<Credentials> credentialsProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<MXCryptoConfig> cryptoConfigProvider,
      Provider<GossipingWorkManager> gossipingWorkManagerProvider,
      Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider,
      Provider<RoomDecryptorProvider> roomDecryptorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
    return new IncomingGossipingRequestManager_Factory(sessionIdProvider, credentialsProvider, cryptoStoreProvider, cryptoConfigProvider, gossipingWorkManagerProvider, roomEncryptorsStoreProvider, roomDecryptorProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider);
  }

  /**
   * Builds a manager directly from nine values that are already in hand, skipping the providers.
   * The argument order must match the manager constructor, and sessionId is the only bare String
   * among them.
   */
  public static IncomingGossipingRequestManager newInstance(String sessionId,
      Credentials credentials, IMXCryptoStore cryptoStore, MXCryptoConfig cryptoConfig,
      GossipingWorkManager gossipingWorkManager, RoomEncryptorsStore roomEncryptorsStore,
      RoomDecryptorProvider roomDecryptorProvider,
      MatrixCoroutineDispatchers coroutineDispatchers, CoroutineScope cryptoCoroutineScope) {
    return new IncomingGossipingRequestManager(sessionId, credentials, cryptoStore, cryptoConfig, gossipingWorkManager, roomEncryptorsStore, roomDecryptorProvider, coroutineDispatchers, cryptoCoroutineScope);
  }
}
