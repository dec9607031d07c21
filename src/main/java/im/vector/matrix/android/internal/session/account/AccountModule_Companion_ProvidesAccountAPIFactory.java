/*
 * Supplies AccountAPI instances for dependency injection by taking a Retrofit from its provider on
 * each get() call and passing it to the companion module's providesAccountAPI method. The static
 * create and providesAccountAPI methods let callers build the factory, or run the provision step
 * directly, without holding a factory instance.
 */
package im.vector.matrix.android.internal.session.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountModule_Companion_ProvidesAccountAPIFactory implements Factory<AccountAPI> {
  private final AccountModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public AccountModule_Companion_ProvidesAccountAPIFactory(AccountModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountAPI get() {
    return providesAccountAPI(module, retrofitProvider.get());
  }

  public static AccountModule_Companion_ProvidesAccountAPIFactory create(
      AccountModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new AccountModule_Companion_ProvidesAccountAPIFactory(module, retrofitProvider);
  }

  public static AccountAPI providesAccountAPI(AccountModule.Companion instance,
      Retrofit retrofit) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a caller never receives a null AccountAPI.
    return Preconditions.checkNotNull(instance.providesAccountAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
