/*
 * Supplies an MXCryptoConfig to Dagger: get() hands the held CryptoModule.Companion to the static
 * providesCryptoConfig, which calls the module method and returns its result.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoModule_Companion_ProvidesCryptoConfigFactory implements Factory<MXCryptoConfig> {
  private final CryptoModule.Companion module;

  public CryptoModule_Companion_ProvidesCryptoConfigFactory(CryptoModule.Companion module) {
    this.module = module;
  }

  @Override
  public MXCryptoConfig get() {
    return providesCryptoConfig(module);
  }

  public static CryptoModule_Companion_ProvidesCryptoConfigFactory create(
      CryptoModule.Companion module) {
    return new CryptoModule_Companion_ProvidesCryptoConfigFactory(module);
  }

  public static MXCryptoConfig providesCryptoConfig(CryptoModule.Companion instance) {
    // If the module method returns null, this throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.providesCryptoConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
