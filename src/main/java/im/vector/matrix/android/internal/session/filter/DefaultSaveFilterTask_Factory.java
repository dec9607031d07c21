/*
 * Builds DefaultSaveFilterTask objects from a user ID string, the FilterApi, a FilterRepository
 * and an EventBus. The constructor only stores the providers. get() resolves them in that order
 * and passes them to newInstance, which calls the task constructor.
 */
package im.vector.matrix.android.internal.session.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSaveFilterTask_Factory implements Factory<DefaultSaveFilterTask> {
  /**
   * This is a plain String provider, so which user ID arrives depends entirely on the binding
   * behind it.
   */
  private final Provider<String> userIdProvider;

  private final Provider<FilterApi> filterAPIProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSaveFilterTask_Factory(Provider<String> userIdProvider,
      Provider<FilterApi> filterAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    this.userIdProvider = userIdProvider;
    this.filterAPIProvider = filterAPIProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSaveFilterTask get() {
    // Reads all four providers on every call and returns a new task each time. If any provider
    // throws, no task is created.
    return newInstance(userIdProvider.get(), filterAPIProvider.get(), filterRepositoryProvider.get(), eventBusProvider.get());
  }

  public static DefaultSaveFilterTask_Factory create(Provider<String> userIdProvider,
      Provider<FilterApi> filterAPIProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSaveFilterTask_Factory(userIdProvider, filterAPIProvider, filterRepositoryProvider, eventBusProvider);
  }

  public static DefaultSaveFilterTask newInstance(String userId, FilterApi filterAPI,
      FilterRepository filterRepository, EventBus eventBus) {
    return new DefaultSaveFilterTask(userId, filterAPI, filterRepository, eventBus);
  }
}
