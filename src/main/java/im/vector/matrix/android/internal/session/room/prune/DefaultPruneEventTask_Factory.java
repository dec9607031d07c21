/*
 * Supplies DefaultPruneEventTask objects by resolving a single Monarchy provider and passing the
 * result to the task's constructor. The static create stores the provider, and newInstance takes a
 * Monarchy that is already resolved.
 */
package im.vector.matrix.android.internal.session.room.prune;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPruneEventTask_Factory implements Factory<DefaultPruneEventTask> {
  private final Provider<Monarchy> monarchyProvider;

  public DefaultPruneEventTask_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultPruneEventTask get() {
    // The Monarchy provider is asked on every call, so each new task receives whatever instance
    // that provider returns at that moment.
    return newInstance(monarchyProvider.get());
  }

  public static DefaultPruneEventTask_Factory create(Provider<Monarchy> monarchyProvider) {
    return new DefaultPruneEventTask_Factory(monarchyProvider);
  }

  public static DefaultPruneEventTask newInstance(Monarchy monarchy) {
    return new DefaultPruneEventTask(monarchy);
  }
}
