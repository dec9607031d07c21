/*
 * Supplies the MXCryptoConfig by reading the MatrixConfiguration from its provider and handing it
 * to the companion module's providesMxCryptoConfig. The static create method and the public
 * constructor build the same factory, and the static providesMxCryptoConfig gets the value
 * straight from a module and a configuration without any provider.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.MatrixConfiguration;
import im.vector.matrix.android.api.crypto.MXCryptoConfig;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesMxCryptoConfigFactory implements Factory<MXCryptoConfig> {
  private final SessionModule.Companion module;

  private final Provider<MatrixConfiguration> matrixConfigurationProvider;

  public SessionModule_Companion_ProvidesMxCryptoConfigFactory(SessionModule.Companion module,
      Provider<MatrixConfiguration> matrixConfigurationProvider) {
    this.module = module;
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public MXCryptoConfig get() {
    return providesMxCryptoConfig(module, matrixConfigurationProvider.get());
  }

  public static SessionModule_Companion_ProvidesMxCryptoConfigFactory create(
      SessionModule.Companion module, Provider<MatrixConfiguration> matrixConfigurationProvider) {
    return new SessionModule_Companion_ProvidesMxCryptoConfigFactory(module, matrixConfigurationProvider);
  }

  public static MXCryptoConfig providesMxCryptoConfig(SessionModule.Companion instance,
      MatrixConfiguration matrixConfiguration) {
    // A null result is rejected here with NullPointerException, so get() always returns a non-null
    // config or throws.
    return Preconditions.checkNotNull(instance.providesMxCryptoConfig(matrixConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
