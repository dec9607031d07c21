/*
 * Provides DefaultEncryptEventTask instances whose only dependency is a LocalEchoUpdater, fetched
 * from the held provider each time get() is called and passed through newInstance.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.send.LocalEchoUpdater;

import javax.inject.Provider;

public final class DefaultEncryptEventTask_Factory implements Factory<DefaultEncryptEventTask> {
  private final Provider<LocalEchoUpdater> localEchoUpdaterProvider;

  public DefaultEncryptEventTask_Factory(Provider<LocalEchoUpdater> localEchoUpdaterProvider) {
    this.localEchoUpdaterProvider = localEchoUpdaterProvider;
  }

  @Override
  public DefaultEncryptEventTask get() {
    // Every call yields a new task; the LocalEchoUpdater is shared between tasks only if the
    // provider returns the same object each time.
    return newInstance(localEchoUpdaterProvider.get());
  }

  public static DefaultEncryptEventTask_Factory create(
      Provider<LocalEchoUpdater> localEchoUpdaterProvider) {
    return new DefaultEncryptEventTask_Factory(localEchoUpdaterProvider);
  }

  public static DefaultEncryptEventTask newInstance(LocalEchoUpdater localEchoUpdater) {
    return new DefaultEncryptEventTask(localEchoUpdater);
  }
}
