/*
 * Supplies the AccountDataAPI binding through the static AccountDataModule.providesAccountDataAPI,
 * so no module object is stored. Each get() pulls a Retrofit from the provider and forwards it.
 */
package im.vector.matrix.android.internal.session.user.accountdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountDataModule_ProvidesAccountDataAPIFactory implements Factory<AccountDataAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public AccountDataModule_ProvidesAccountDataAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountDataAPI get() {
    return providesAccountDataAPI(retrofitProvider.get());
  }

  public static AccountDataModule_ProvidesAccountDataAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AccountDataModule_ProvidesAccountDataAPIFactory(retrofitProvider);
  }

  public static AccountDataAPI providesAccountDataAPI(Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException with this message rather than a
    // null binding.
    return Preconditions.checkNotNull(AccountDataModule.providesAccountDataAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
