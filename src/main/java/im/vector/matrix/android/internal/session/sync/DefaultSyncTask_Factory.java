/*
 * Supplies DefaultSyncTask instances to Dagger from providers for its collaborators, among them
 * the sync API, the user id, the sync response handler, the token store and the task sequencer.
 * The constructor and create only store the providers, so nothing is resolved until get runs. get
 * then fetches one value from each provider and hands them, in a fixed order, to newInstance,
 * which calls the task's constructor. newInstance can also be called directly when all the
 * dependencies are already at hand, and then the providers are not used.
 */
package im.vector.matrix.android.internal.session.sync;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.DefaultInitialSyncProgressService;
import im.vector.matrix.android.internal.session.filter.FilterRepository;
import im.vector.matrix.android.internal.session.homeserver.GetHomeServerCapabilitiesTask;
import im.vector.matrix.android.internal.session.user.UserStore;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSyncTask_Factory implements Factory<DefaultSyncTask> {
  private final Provider<SyncAPI> syncAPIProvider;

  /**
   * The user id is the only String input, and it fills the second constructor slot.
   */
  private final Provider<String> userIdProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<SyncResponseHandler> syncResponseHandlerProvider;

  private final Provider<DefaultInitialSyncProgressService> initialSyncProgressServiceProvider;

  private final Provider<SyncTokenStore> syncTokenStoreProvider;

  private final Provider<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<SyncTaskSequencer> syncTaskSequencerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Each provider is stored without being called. A dependency that cannot be built therefore
   * fails only when get is invoked, not when the factory is created.
   */
  public DefaultSyncTask_Factory(Provider<SyncAPI> syncAPIProvider,
      Provider<String> userIdProvider, Provider<FilterRepository> filterRepositoryProvider,
      Provider<SyncResponseHandler> syncResponseHandlerProvider,
      Provider<DefaultInitialSyncProgressService> initialSyncProgressServiceProvider,
      Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider,
      Provider<UserStore> userStoreProvider, Provider<SyncTaskSequencer> syncTaskSequencerProvider,
      Provider<EventBus> eventBusProvider) {
    this.syncAPIProvider = syncAPIProvider;
    this.userIdProvider = userIdProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.syncResponseHandlerProvider = syncResponseHandlerProvider;
    this.initialSyncProgressServiceProvider = initialSyncProgressServiceProvider;
    this.syncTokenStoreProvider = syncTokenStoreProvider;
    this.getHomeServerCapabilitiesTaskProvider = getHomeServerCapabilitiesTaskProvider;
    this.userStoreProvider = userStoreProvider;
    this.syncTaskSequencerProvider = syncTaskSequencerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSyncTask get() {
    // Every dependency is fetched anew on each call, left to right in field order. If any provider
    // throws, the task is never constructed. All ten parameter types differ, so the compiler
    // rejects any change to the argument order.
    return newInstance(syncAPIProvider.get(), userIdProvider.get(), filterRepositoryProvider.get(), syncResponseHandlerProvider.get(), initialSyncProgressServiceProvider.get(), syncTokenStoreProvider.get(), getHomeServerCapabilitiesTaskProvider.get(), userStoreProvider.get(), syncTaskSequencerProvider.get(), eventBusProvider.get());
  }

  /**
   * Does the same as the constructor and adds no checks or caching. This differs from the
   * no-argument create methods of the handler factories, which hand back one shared factory.
   */
  public static DefaultSyncTask_Factory create(Provider<SyncAPI> syncAPIProvider,
      Provider<String> userIdProvider, Provider<FilterRepository> filterRepositoryProvider,
      Provider<SyncResponseHandler> syncResponseHandlerProvider,
      Provider<DefaultInitialSyncProgressService> initialSyncProgressServiceProvider,
      Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<GetHomeServerCapabilitiesTask> getHomeServerCapabilitiesTaskProvider,
      Provider<UserStore> userStoreProvider, Provider<SyncTaskSequencer> syncTaskSequencerProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSyncTask_Factory(syncAPIProvider, userIdProvider, filterRepositoryProvider, syncResponseHandlerProvider, initialSyncProgressServiceProvider, syncTokenStoreProvider, getHomeServerCapabilitiesTaskProvider, userStoreProvider, syncTaskSequencerProvider, eventBusProvider);
  }

  /**
   * Builds the task straight from values that are ready, skipping the providers. The arguments
   * must follow the DefaultSyncTask constructor order, and nothing is checked before that
   * constructor runs.
   */
  public static DefaultSyncTask newInstance(SyncAPI syncAPI, String userId,
      FilterRepository filterRepository, SyncResponseHandler syncResponseHandler,
      DefaultInitialSyncProgressService initialSyncProgressService,
      SyncTokenStore syncTokenStore,
      GetHomeServerCapabilitiesTask getHomeServerCapabilitiesTask, UserStore userStore,
      SyncTaskSequencer syncTaskSequencer, EventBus eventBus) {
    return new DefaultSyncTask(syncAPI, userId, filterRepository, syncResponseHandler, initialSyncProgressService, syncTokenStore, getHomeServerCapabilitiesTask, userStore, syncTaskSequencer, eventBus);
  }
}
