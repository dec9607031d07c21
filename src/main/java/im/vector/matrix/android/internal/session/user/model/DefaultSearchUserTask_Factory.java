/*
 * Builds DefaultSearchUserTask instances for Dagger by taking a SearchUserAPI and an EventBus from
 * the two stored providers each time get() runs. create() wraps the providers in a factory.
 * newInstance() is the plain constructor call that get() uses, and callers that already hold both
 * values can call it directly.
 */
package im.vector.matrix.android.internal.session.user.model;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.user.SearchUserAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSearchUserTask_Factory implements Factory<DefaultSearchUserTask> {
  private final Provider<SearchUserAPI> searchUserAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSearchUserTask_Factory(Provider<SearchUserAPI> searchUserAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.searchUserAPIProvider = searchUserAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSearchUserTask get() {
    // Both providers are asked on every call, so each get() constructs a new task; whether the API
    // or the bus is shared depends on how those providers are scoped.
    return newInstance(searchUserAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultSearchUserTask_Factory create(
      Provider<SearchUserAPI> searchUserAPIProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultSearchUserTask_Factory(searchUserAPIProvider, eventBusProvider);
  }

  public static DefaultSearchUserTask newInstance(SearchUserAPI searchUserAPI,
      EventBus eventBus) {
    return new DefaultSearchUserTask(searchUserAPI, eventBus);
  }
}
