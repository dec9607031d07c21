/*
 * Supplies AccountAPI instances by asking the Retrofit provider for a Retrofit on every get() call
 * and handing it to the static AccountModule.providesAccountAPI method. Unlike the companion
 * variant, it keeps no module reference.
 */
package im.vector.matrix.android.internal.session.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountModule_ProvidesAccountAPIFactory implements Factory<AccountAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public AccountModule_ProvidesAccountAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountAPI get() {
    return providesAccountAPI(retrofitProvider.get());
  }

  public static AccountModule_ProvidesAccountAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AccountModule_ProvidesAccountAPIFactory(retrofitProvider);
  }

  public static AccountAPI providesAccountAPI(Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException carrying this message rather
    // than a null API.
    return Preconditions.checkNotNull(AccountModule.providesAccountAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
