/*
 * Turns a Retrofit from a provider into the CryptoApi bound by the crypto module by delegating to
 * the companion's providesCryptoAPI and rejecting a null result. The companion instance is fixed
 * at construction, while the Retrofit is fetched again on each get().
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CryptoModule_Companion_ProvidesCryptoAPIFactory implements Factory<CryptoApi> {
  private final CryptoModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public CryptoModule_Companion_ProvidesCryptoAPIFactory(CryptoModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CryptoApi get() {
    // No caching happens here, so any reuse of one CryptoApi has to come from the companion method
    // or from how the binding is scoped.
    return providesCryptoAPI(module, retrofitProvider.get());
  }

  public static CryptoModule_Companion_ProvidesCryptoAPIFactory create(CryptoModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return new CryptoModule_Companion_ProvidesCryptoAPIFactory(module, retrofitProvider);
  }

  public static CryptoApi providesCryptoAPI(CryptoModule.Companion instance, Retrofit retrofit) {
    // A null from the companion makes checkNotNull throw a NullPointerException with this message
    // instead of handing null to whatever depends on it.
    return Preconditions.checkNotNull(instance.providesCryptoAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
