/*
 * Supplies the crypto module's CoroutineScope by asking the stored CryptoModule.Companion for it
 * on each get(); the scope takes no inputs, so the companion is the only state held.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CryptoModule_Companion_ProvidesCryptoCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final CryptoModule.Companion module;

  public CryptoModule_Companion_ProvidesCryptoCoroutineScopeFactory(CryptoModule.Companion module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesCryptoCoroutineScope(module);
  }

  public static CryptoModule_Companion_ProvidesCryptoCoroutineScopeFactory create(
      CryptoModule.Companion module) {
    return new CryptoModule_Companion_ProvidesCryptoCoroutineScopeFactory(module);
  }

  public static CoroutineScope providesCryptoCoroutineScope(CryptoModule.Companion instance) {
    // Whether repeated calls share one scope depends on the companion method; this code adds no
    // caching and only refuses null, throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCryptoCoroutineScope(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
