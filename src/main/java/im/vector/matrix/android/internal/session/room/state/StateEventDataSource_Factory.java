/*
 * Builds StateEventDataSource for Dagger from the Monarchy instance its provider returns. get()
 * asks the provider each time and keeps no result, so each call yields a new data source.
 */
package im.vector.matrix.android.internal.session.room.state;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateEventDataSource_Factory implements Factory<StateEventDataSource> {
  private final Provider<Monarchy> monarchyProvider;

  public StateEventDataSource_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public StateEventDataSource get() {
    return newInstance(monarchyProvider.get());
  }

  public static StateEventDataSource_Factory create(
      Provider<Monarchy> monarchyProvider) {
    return new StateEventDataSource_Factory(monarchyProvider);
  }

  public static StateEventDataSource newInstance(Monarchy monarchy) {
    return new StateEventDataSource(monarchy);
  }
}
