/*
 * Supplies AccountDataDataSource instances to Dagger. Its two inputs, a Monarchy and an
 * AccountDataMapper, are each held behind a provider and resolved only when get() is called.
 * newInstance then builds a new data source from them on every call.
 */
package im.vector.matrix.android.internal.session.user.accountdata;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.database.mapper.AccountDataMapper;

import javax.inject.Provider;

public final class AccountDataDataSource_Factory implements Factory<AccountDataDataSource> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<AccountDataMapper> accountDataMapperProvider;

  public AccountDataDataSource_Factory(Provider<Monarchy> monarchyProvider,
      Provider<AccountDataMapper> accountDataMapperProvider) {
    this.monarchyProvider = monarchyProvider;
    this.accountDataMapperProvider = accountDataMapperProvider;
  }

  @Override
  public AccountDataDataSource get() {
    // Arguments follow the AccountDataDataSource constructor order, Monarchy first and then the
    // mapper. Both are fetched anew on each call.
    return newInstance(monarchyProvider.get(), accountDataMapperProvider.get());
  }

  public static AccountDataDataSource_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<AccountDataMapper> accountDataMapperProvider) {
    return new AccountDataDataSource_Factory(monarchyProvider, accountDataMapperProvider);
  }

  public static AccountDataDataSource newInstance(Monarchy monarchy,
      AccountDataMapper accountDataMapper) {
    return new AccountDataDataSource(monarchy, accountDataMapper);
  }
}
