/*
 * Builds the CryptoApi from a provided Retrofit through the static CryptoModule.providesCryptoAPI,
 * keeping only the Retrofit provider and rejecting a null result.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CryptoModule_ProvidesCryptoAPIFactory implements Factory<CryptoApi> {
  private final Provider<Retrofit> retrofitProvider;

  public CryptoModule_ProvidesCryptoAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CryptoApi get() {
    // A Retrofit is resolved on every call, so each get() asks the module for a new api.
    return providesCryptoAPI(retrofitProvider.get());
  }

  public static CryptoModule_ProvidesCryptoAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new CryptoModule_ProvidesCryptoAPIFactory(retrofitProvider);
  }

  public static CryptoApi providesCryptoAPI(Retrofit retrofit) {
    // checkNotNull turns a null result into a NullPointerException with this message instead of
    // returning it.
    return Preconditions.checkNotNull(CryptoModule.providesCryptoAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
