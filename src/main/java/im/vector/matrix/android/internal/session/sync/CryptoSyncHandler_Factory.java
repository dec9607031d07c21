/*
 * Builds CryptoSyncHandler objects for Dagger from two stored providers, one for
 * DefaultCryptoService and one for DefaultVerificationService. create or the constructor only
 * keeps the providers. Each get call pulls one value from each provider and passes both to
 * newInstance, which calls the handler's constructor.
 */
package im.vector.matrix.android.internal.session.sync;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.DefaultCryptoService;
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService;

import javax.inject.Provider;

public final class CryptoSyncHandler_Factory implements Factory<CryptoSyncHandler> {
  private final Provider<DefaultCryptoService> cryptoServiceProvider;

  private final Provider<DefaultVerificationService> verificationServiceProvider;

  public CryptoSyncHandler_Factory(Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<DefaultVerificationService> verificationServiceProvider) {
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.verificationServiceProvider = verificationServiceProvider;
  }

  @Override
  public CryptoSyncHandler get() {
    // Both providers are asked again on every call, left to right. Whether two handlers share the
    // same services therefore depends on how those providers are scoped.
    return newInstance(cryptoServiceProvider.get(), verificationServiceProvider.get());
  }

  public static CryptoSyncHandler_Factory create(
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<DefaultVerificationService> verificationServiceProvider) {
    return new CryptoSyncHandler_Factory(cryptoServiceProvider, verificationServiceProvider);
  }

  public static CryptoSyncHandler newInstance(DefaultCryptoService cryptoService,
      DefaultVerificationService verificationService) {
    return new CryptoSyncHandler(cryptoService, verificationService);
  }
}
