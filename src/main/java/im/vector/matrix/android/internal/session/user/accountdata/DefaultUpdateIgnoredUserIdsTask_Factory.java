/*
 * Supplies DefaultUpdateIgnoredUserIdsTask instances to Dagger. The task is built from five
 * dependencies: an AccountDataAPI, a Monarchy, a SaveIgnoredUsersTask, a user id string and an
 * EventBus. Each comes from its own provider. get() resolves them all at call time and passes them
 * to newInstance, which constructs a new task on every call.
 */
package im.vector.matrix.android.internal.session.user.accountdata;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUpdateIgnoredUserIdsTask_Factory implements Factory<DefaultUpdateIgnoredUserIdsTask> {
  private final Provider<AccountDataAPI> accountDataApiProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<SaveIgnoredUsersTask> saveIgnoredUsersTaskProvider;

  /**
   * The user id comes from whatever Provider<String> the graph wires in here. This factory passes
   * the value through unchanged and does not check it.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUpdateIgnoredUserIdsTask_Factory(
      Provider<AccountDataAPI> accountDataApiProvider, Provider<Monarchy> monarchyProvider,
      Provider<SaveIgnoredUsersTask> saveIgnoredUsersTaskProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.accountDataApiProvider = accountDataApiProvider;
    this.monarchyProvider = monarchyProvider;
    this.saveIgnoredUsersTaskProvider = saveIgnoredUsersTaskProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUpdateIgnoredUserIdsTask get() {
    // The order matches the constructor: API, Monarchy, save task, user id, then EventBus. Only
    // one parameter is a String, so the compiler catches type mismatches, but the order must
    // follow any constructor change.
    return newInstance(accountDataApiProvider.get(), monarchyProvider.get(), saveIgnoredUsersTaskProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultUpdateIgnoredUserIdsTask_Factory create(
      Provider<AccountDataAPI> accountDataApiProvider, Provider<Monarchy> monarchyProvider,
      Provider<SaveIgnoredUsersTask> saveIgnoredUsersTaskProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultUpdateIgnoredUserIdsTask_Factory(accountDataApiProvider, monarchyProvider, saveIgnoredUsersTaskProvider, userIdProvider, eventBusProvider);
  }

  /**
   * Builds the task from dependencies the caller has already resolved.
   */
  public static DefaultUpdateIgnoredUserIdsTask newInstance(AccountDataAPI accountDataApi,
      Monarchy monarchy, SaveIgnoredUsersTask saveIgnoredUsersTask, String userId,
      EventBus eventBus) {
    return new DefaultUpdateIgnoredUserIdsTask(accountDataApi, monarchy, saveIgnoredUsersTask, userId, eventBus);
  }
}
