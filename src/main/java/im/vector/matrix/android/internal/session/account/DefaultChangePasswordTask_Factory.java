/*
 * Creates DefaultChangePasswordTask objects from an AccountAPI, an EventBus and a user id string.
 * Each is fetched from its own provider on every get() call and passed to the task's constructor
 * through newInstance. The factory holds only the providers, so a new task is built per request,
 * although the providers may still return shared values.
 */
package im.vector.matrix.android.internal.session.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultChangePasswordTask_Factory implements Factory<DefaultChangePasswordTask> {
  private final Provider<AccountAPI> accountAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The user id is a bare String read from its provider each time get() runs, so the task receives
   * whatever value the graph binds at that moment.
   */
  private final Provider<String> userIdProvider;

  public DefaultChangePasswordTask_Factory(Provider<AccountAPI> accountAPIProvider,
      Provider<EventBus> eventBusProvider, Provider<String> userIdProvider) {
    this.accountAPIProvider = accountAPIProvider;
    this.eventBusProvider = eventBusProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public DefaultChangePasswordTask get() {
    return newInstance(accountAPIProvider.get(), eventBusProvider.get(), userIdProvider.get());
  }

  public static DefaultChangePasswordTask_Factory create(Provider<AccountAPI> accountAPIProvider,
      Provider<EventBus> eventBusProvider, Provider<String> userIdProvider) {
    return new DefaultChangePasswordTask_Factory(accountAPIProvider, eventBusProvider, userIdProvider);
  }

  public static DefaultChangePasswordTask newInstance(AccountAPI accountAPI, EventBus eventBus,
      String userId) {
    return new DefaultChangePasswordTask(accountAPI, eventBus, userId);
  }
}
