/*
 * Hands out the crypto CoroutineScope from the static CryptoModule.providesCryptoCoroutineScope;
 * because the factory has no inputs, create() returns one shared factory held in a nested class.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CryptoModule_ProvidesCryptoCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesCryptoCoroutineScope();
  }

  public static CryptoModule_ProvidesCryptoCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope providesCryptoCoroutineScope() {
    // The module method is called on every get(), so whether scopes are shared is decided there;
    // only null is refused here.
    return Preconditions.checkNotNull(CryptoModule.providesCryptoCoroutineScope(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized when create() first reads INSTANCE, which gives a lazily built
   * single factory that the JVM's class initialization makes thread-safe.
   */
  private static final class InstanceHolder {
    private static final CryptoModule_ProvidesCryptoCoroutineScopeFactory INSTANCE = new CryptoModule_ProvidesCryptoCoroutineScopeFactory();
  }
}
