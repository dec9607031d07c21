/*
 * Creates LocalEchoUpdater objects, each holding the Monarchy instance resolved from the single
 * provider when get is called.
 */
package im.vector.matrix.android.internal.session.room.send;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalEchoUpdater_Factory implements Factory<LocalEchoUpdater> {
  private final Provider<Monarchy> monarchyProvider;

  public LocalEchoUpdater_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public LocalEchoUpdater get() {
    // Resolves the provider on every call, so repeated gets build separate updaters.
    return newInstance(monarchyProvider.get());
  }

  public static LocalEchoUpdater_Factory create(Provider<Monarchy> monarchyProvider) {
    return new LocalEchoUpdater_Factory(monarchyProvider);
  }

  public static LocalEchoUpdater newInstance(Monarchy monarchy) {
    return new LocalEchoUpdater(monarchy);
  }
}
