/*
 * Produces DefaultComputeTrustTask objects on demand. get() reads the crypto store, the userId
 * string and the coroutine dispatchers from their providers and passes them to newInstance, which
 * calls the constructor. The providers stay unresolved from construction until get(), and because
 * nothing is cached each get() returns a fresh task.
 */
package im.vector.matrix.android.internal.crypto.crosssigning;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

public final class DefaultComputeTrustTask_Factory implements Factory<DefaultComputeTrustTask> {
  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<String> userIdProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  public DefaultComputeTrustTask_Factory(Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<String> userIdProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.userIdProvider = userIdProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public DefaultComputeTrustTask get() {
    // The three providers are queried left to right, once per call; a provider that throws stops
    // construction before the later ones run.
    return newInstance(cryptoStoreProvider.get(), userIdProvider.get(), coroutineDispatchersProvider.get());
  }

  public static DefaultComputeTrustTask_Factory create(Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<String> userIdProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider) {
    return new DefaultComputeTrustTask_Factory(cryptoStoreProvider, userIdProvider, coroutineDispatchersProvider);
  }

  /**
   * Used when the caller already has the three values, skipping the providers entirely.
   */
  public static DefaultComputeTrustTask newInstance(IMXCryptoStore cryptoStore, String userId,
      MatrixCoroutineDispatchers coroutineDispatchers) {
    return new DefaultComputeTrustTask(cryptoStore, userId, coroutineDispatchers);
  }
}
