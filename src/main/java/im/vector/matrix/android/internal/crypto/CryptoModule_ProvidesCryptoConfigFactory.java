/*
 * Supplies MXCryptoConfig by calling the static CryptoModule.providesCryptoConfig() with no module
 * instance, so this factory keeps no state.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CryptoModule_ProvidesCryptoConfigFactory implements Factory<MXCryptoConfig> {
  /**
   * The factory keeps no state, so create() always returns this one shared instance.
   */
  private static final CryptoModule_ProvidesCryptoConfigFactory INSTANCE = new CryptoModule_ProvidesCryptoConfigFactory();

  @Override
  public MXCryptoConfig get() {
    return providesCryptoConfig();
  }

  public static CryptoModule_ProvidesCryptoConfigFactory create() {
    return INSTANCE;
  }

  public static MXCryptoConfig providesCryptoConfig() {
    return Preconditions.checkNotNull(CryptoModule.providesCryptoConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
