/*
 * Supplies DefaultSaveIgnoredUsersTask instances to Dagger. get() fetches a Monarchy from the
 * provider at call time and hands it to newInstance, which constructs a new task on every call.
 * Nothing is cached.
 */
package im.vector.matrix.android.internal.session.user.accountdata;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSaveIgnoredUsersTask_Factory implements Factory<DefaultSaveIgnoredUsersTask> {
  private final Provider<Monarchy> monarchyProvider;

  public DefaultSaveIgnoredUsersTask_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultSaveIgnoredUsersTask get() {
    return newInstance(monarchyProvider.get());
  }

  public static DefaultSaveIgnoredUsersTask_Factory create(Provider<Monarchy> monarchyProvider) {
    return new DefaultSaveIgnoredUsersTask_Factory(monarchyProvider);
  }

  /**
   * Lets callers that already hold a Monarchy build the task directly.
   */
  public static DefaultSaveIgnoredUsersTask newInstance(Monarchy monarchy) {
    return new DefaultSaveIgnoredUsersTask(monarchy);
  }
}
