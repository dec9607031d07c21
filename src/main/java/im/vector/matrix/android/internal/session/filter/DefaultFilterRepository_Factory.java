/*
 * Builds DefaultFilterRepository objects around a Monarchy instance. get() takes one from the
 * stored provider and passes it to newInstance, which calls the repository constructor.
 */
package im.vector.matrix.android.internal.session.filter;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultFilterRepository_Factory implements Factory<DefaultFilterRepository> {
  private final Provider<Monarchy> monarchyProvider;

  public DefaultFilterRepository_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultFilterRepository get() {
    // Returns a new repository on each call. The Monarchy it wraps is whatever the provider
    // returns.
    return newInstance(monarchyProvider.get());
  }

  public static DefaultFilterRepository_Factory create(Provider<Monarchy> monarchyProvider) {
    return new DefaultFilterRepository_Factory(monarchyProvider);
  }

  public static DefaultFilterRepository newInstance(Monarchy monarchy) {
    return new DefaultFilterRepository(monarchy);
  }
}
