/*
 * Supplies UserDataSource instances to Dagger. get() takes a Monarchy from the provider when it is
 * called and passes it to newInstance, which builds a new data source on each call.
 */
package im.vector.matrix.android.internal.session.user;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataSource_Factory implements Factory<UserDataSource> {
  private final Provider<Monarchy> monarchyProvider;

  public UserDataSource_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public UserDataSource get() {
    return newInstance(monarchyProvider.get());
  }

  public static UserDataSource_Factory create(Provider<Monarchy> monarchyProvider) {
    return new UserDataSource_Factory(monarchyProvider);
  }

  /**
   * Lets callers that already hold a Monarchy build the source without a provider.
   */
  public static UserDataSource newInstance(Monarchy monarchy) {
    return new UserDataSource(monarchy);
  }
}
