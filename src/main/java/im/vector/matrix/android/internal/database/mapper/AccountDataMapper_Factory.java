/*
 * Creates AccountDataMapper objects from a Moshi provider. get() reads the provider each time and
 * builds a new mapper, while newInstance() builds one from a Moshi already at hand.
 */
package im.vector.matrix.android.internal.database.mapper;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDataMapper_Factory implements Factory<AccountDataMapper> {
  private final Provider<Moshi> moshiProvider;

  public AccountDataMapper_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AccountDataMapper get() {
    return newInstance(moshiProvider.get());
  }

  public static AccountDataMapper_Factory create(Provider<Moshi> moshiProvider) {
    return new AccountDataMapper_Factory(moshiProvider);
  }

  public static AccountDataMapper newInstance(Moshi moshi) {
    return new AccountDataMapper(moshi);
  }
}
