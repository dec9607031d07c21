/*
 * Supplies the MXCryptoConfig by resolving the MatrixConfiguration provider and passing it to
 * SessionModule.providesMxCryptoConfig; a null result throws NullPointerException.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.MatrixConfiguration;
import im.vector.matrix.android.api.crypto.MXCryptoConfig;

import javax.inject.Provider;

public final class SessionModule_ProvidesMxCryptoConfigFactory implements Factory<MXCryptoConfig> {
  private final Provider<MatrixConfiguration> matrixConfigurationProvider;

  public SessionModule_ProvidesMxCryptoConfigFactory(Provider<MatrixConfiguration> matrixConfigurationProvider) {
    this.matrixConfigurationProvider = matrixConfigurationProvider;
  }

  @Override
  public MXCryptoConfig get() {
    // This class holds no cached value, so MatrixConfiguration is resolved on every get().
    // Repeated calls therefore repeat both the provider lookup and the module call.
    return providesMxCryptoConfig(matrixConfigurationProvider.get());
  }

  public static SessionModule_ProvidesMxCryptoConfigFactory create(Provider<MatrixConfiguration> matrixConfigurationProvider) {
    // create and the public constructor are equivalent; both only store the given provider.
    return new SessionModule_ProvidesMxCryptoConfigFactory(matrixConfigurationProvider);
  }

  /** Proxies {@link SessionModule#providesMxCryptoConfig(MatrixConfiguration)}. */
  public static MXCryptoConfig providesMxCryptoConfig(MatrixConfiguration matrixConfiguration) {
    return Preconditions.checkNotNull(
        SessionModule.providesMxCryptoConfig(matrixConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
