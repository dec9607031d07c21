/*
 * Supplies DefaultUpdateUserAccountDataTask instances to Dagger. It combines an AccountDataAPI, a
 * user id string and an EventBus, each taken from its provider when get() runs, and passes them to
 * newInstance, which builds a new task each call.
 */
package im.vector.matrix.android.internal.session.user.accountdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUpdateUserAccountDataTask_Factory implements Factory<DefaultUpdateUserAccountDataTask> {
  private final Provider<AccountDataAPI> accountDataApiProvider;

  /**
   * The string comes unchanged from the graph's Provider<String> binding that is wired to this
   * factory.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUpdateUserAccountDataTask_Factory(Provider<AccountDataAPI> accountDataApiProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.accountDataApiProvider = accountDataApiProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUpdateUserAccountDataTask get() {
    // Arguments follow the constructor order: API, user id, EventBus.
    return newInstance(accountDataApiProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultUpdateUserAccountDataTask_Factory create(
      Provider<AccountDataAPI> accountDataApiProvider, Provider<String> userIdProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultUpdateUserAccountDataTask_Factory(accountDataApiProvider, userIdProvider, eventBusProvider);
  }

  public static DefaultUpdateUserAccountDataTask newInstance(AccountDataAPI accountDataApi,
      String userId, EventBus eventBus) {
    return new DefaultUpdateUserAccountDataTask(accountDataApi, userId, eventBus);
  }
}
