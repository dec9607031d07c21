/*
 * Supplies the AccountDataAPI binding by calling providesAccountDataAPI on the stored
 * AccountDataModule.Companion object. It gives that method a Retrofit fetched from the provider on
 * each get().
 */
package im.vector.matrix.android.internal.session.user.accountdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountDataModule_Companion_ProvidesAccountDataAPIFactory implements Factory<AccountDataAPI> {
  /**
   * Held directly rather than through a provider, because the provides method is an instance
   * member of this companion object.
   */
  private final AccountDataModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public AccountDataModule_Companion_ProvidesAccountDataAPIFactory(
      AccountDataModule.Companion module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountDataAPI get() {
    return providesAccountDataAPI(module, retrofitProvider.get());
  }

  public static AccountDataModule_Companion_ProvidesAccountDataAPIFactory create(
      AccountDataModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new AccountDataModule_Companion_ProvidesAccountDataAPIFactory(module, retrofitProvider);
  }

  public static AccountDataAPI providesAccountDataAPI(AccountDataModule.Companion instance,
      Retrofit retrofit) {
    // checkNotNull makes a null result from the module method fail immediately with a
    // NullPointerException and this message, instead of being handed to dependents.
    return Preconditions.checkNotNull(instance.providesAccountDataAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
