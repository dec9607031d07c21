/*
 * Assembles a DefaultSession from 38 dependencies, each held as a javax.inject Provider. The
 * constructor and create only store providers, and the work happens in get, which hands
 * newInstance three kinds of argument. Seventeen are values fetched at once, twenty are services
 * wrapped with DoubleCheck.lazy so each is built only when first asked for, and the SyncThread
 * provider is passed through untouched. newInstance is a plain static constructor call for callers
 * that already hold the values and Lazy wrappers. The argument order in create, the constructor,
 * get and newInstance must stay aligned, since every list is positional.
 */
package im.vector.matrix.android.internal.session;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.SessionParams;
import im.vector.matrix.android.api.pushrules.PushRuleService;
import im.vector.matrix.android.api.session.InitialSyncProgressService;
import im.vector.matrix.android.api.session.account.AccountService;
import im.vector.matrix.android.api.session.accountdata.AccountDataService;
import im.vector.matrix.android.api.session.cache.CacheService;
import im.vector.matrix.android.api.session.content.ContentUploadStateTracker;
import im.vector.matrix.android.api.session.content.ContentUrlResolver;
import im.vector.matrix.android.api.session.file.FileService;
import im.vector.matrix.android.api.session.group.GroupService;
import im.vector.matrix.android.api.session.homeserver.HomeServerCapabilitiesService;
import im.vector.matrix.android.api.session.integrationmanager.IntegrationManagerService;
import im.vector.matrix.android.api.session.profile.ProfileService;
import im.vector.matrix.android.api.session.pushers.PushersService;
import im.vector.matrix.android.api.session.room.RoomDirectoryService;
import im.vector.matrix.android.api.session.room.RoomService;
import im.vector.matrix.android.api.session.securestorage.SecureStorageService;
import im.vector.matrix.android.api.session.securestorage.SharedSecretStorageService;
import im.vector.matrix.android.api.session.signout.SignOutService;
import im.vector.matrix.android.api.session.sync.FilterService;
import im.vector.matrix.android.api.session.terms.TermsService;
import im.vector.matrix.android.api.session.user.UserService;
import im.vector.matrix.android.api.session.widgets.WidgetService;
import im.vector.matrix.android.internal.auth.SessionParamsStore;
import im.vector.matrix.android.internal.crypto.DefaultCryptoService;
import im.vector.matrix.android.internal.crypto.crosssigning.ShieldTrustUpdater;
import im.vector.matrix.android.internal.database.LiveEntityObserver;
import im.vector.matrix.android.internal.di.WorkManagerProvider;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityService;
import im.vector.matrix.android.internal.session.room.timeline.TimelineEventDecryptor;
import im.vector.matrix.android.internal.session.sync.SyncTokenStore;
import im.vector.matrix.android.internal.session.sync.job.SyncThread;
import im.vector.matrix.android.internal.session.widgets.WidgetDependenciesHolder;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import java.util.Set;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSession_Factory implements Factory<DefaultSession> {
  /**
   * The first six providers, through sessionListenersProvider, are all resolved eagerly in get, so
   * the session receives ready objects for them when it is constructed.
   */
  private final Provider<SessionParams> sessionParamsProvider;

  /**
   * This field is a Provider of the WorkManagerProvider type. get calls it once and passes the
   * resulting WorkManagerProvider object, not this Provider, to the session.
   */
  private final Provider<WorkManagerProvider> workManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The session id string is fetched once per get and passed by value, so a later change behind
   * this provider does not reach a session that was already built.
   */
  private final Provider<String> sessionIdProvider;

  /**
   * get fetches the whole Set<LiveEntityObserver> in one call and passes it on unchanged, whether
   * it is empty or not.
   */
  private final Provider<Set<LiveEntityObserver>> liveEntityObserversProvider;

  private final Provider<SessionListeners> sessionListenersProvider;

  /**
   * This and the next fourteen providers, down to widgetServiceProvider, are never called directly
   * in get. Each is wrapped by DoubleCheck.lazy, so its service is built on the first Lazy.get and
   * reused after that, and a service the session never touches is never created.
   */
  private final Provider<RoomService> roomServiceProvider;

  private final Provider<RoomDirectoryService> roomDirectoryServiceProvider;

  private final Provider<GroupService> groupServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<FilterService> filterServiceProvider;

  private final Provider<CacheService> cacheServiceProvider;

  private final Provider<SignOutService> signOutServiceProvider;

  private final Provider<PushRuleService> pushRuleServiceProvider;

  private final Provider<PushersService> pushersServiceProvider;

  private final Provider<TermsService> termsServiceProvider;

  /**
   * Typed as the concrete DefaultCryptoService rather than an interface, so newInstance receives a
   * Lazy<DefaultCryptoService>. The crypto service is still built only when its Lazy is first
   * called.
   */
  private final Provider<DefaultCryptoService> cryptoServiceProvider;

  /**
   * FileService here is the interface type, so the binding behind this provider decides which
   * implementation the Lazy eventually builds.
   */
  private final Provider<FileService> fileServiceProvider;

  private final Provider<SecureStorageService> secureStorageServiceProvider;

  private final Provider<ProfileService> profileServiceProvider;

  private final Provider<WidgetService> widgetServiceProvider;

  /**
   * This is the only provider handed to the session unwrapped: it is neither resolved in get nor
   * cached in a Lazy. Every get the session makes on it goes back to the binding, which decides
   * whether a new SyncThread is returned each time.
   */
  private final Provider<SyncThread> syncThreadProvider;

  /**
   * This and the next three providers, through contentUploadProgressTrackerProvider, are resolved
   * eagerly in get, between the SyncThread provider and the second lazy group.
   */
  private final Provider<ContentUrlResolver> contentUrlResolverProvider;

  private final Provider<SyncTokenStore> syncTokenStoreProvider;

  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  private final Provider<ContentUploadStateTracker> contentUploadProgressTrackerProvider;

  /**
   * This starts the second lazy group of five, which ends at accountServiceProvider. Like the
   * first group, each is wrapped in DoubleCheck.lazy rather than queried in get.
   */
  private final Provider<InitialSyncProgressService> initialSyncProgressServiceProvider;

  private final Provider<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider;

  private final Provider<AccountDataService> accountDataServiceProvider;

  /**
   * The shared secret storage and account services sit in the second lazy group, so neither is
   * created until its Lazy is called.
   */
  private final Provider<SharedSecretStorageService> sharedSecretStorageServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  /**
   * From here to the last field, every provider is resolved eagerly in get, so an exception from
   * any of these seven bindings stops the session from being created.
   */
  private final Provider<TimelineEventDecryptor> timelineEventDecryptorProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * DefaultIdentityService and IntegrationManagerService come in as ready objects, so whatever
   * their bindings do to produce them happens before the session exists.
   */
  private final Provider<DefaultIdentityService> defaultIdentityServiceProvider;

  private final Provider<IntegrationManagerService> integrationManagerServiceProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<WidgetDependenciesHolder> widgetDependenciesHolderProvider;

  /**
   * This is the last parameter in every list. Adding a dependency means extending the constructor,
   * create, get and newInstance in matching order.
   */
  private final Provider<ShieldTrustUpdater> shieldTrustUpdaterProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * creates no service and no session.
   */
  public DefaultSession_Factory(Provider<SessionParams> sessionParamsProvider,
      Provider<WorkManagerProvider> workManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<String> sessionIdProvider,
      Provider<Set<LiveEntityObserver>> liveEntityObserversProvider,
      Provider<SessionListeners> sessionListenersProvider,
      Provider<RoomService> roomServiceProvider,
      Provider<RoomDirectoryService> roomDirectoryServiceProvider,
      Provider<GroupService> groupServiceProvider, Provider<UserService> userServiceProvider,
      Provider<FilterService> filterServiceProvider, Provider<CacheService> cacheServiceProvider,
      Provider<SignOutService> signOutServiceProvider,
      Provider<PushRuleService> pushRuleServiceProvider,
      Provider<PushersService> pushersServiceProvider,
      Provider<TermsService> termsServiceProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<FileService> fileServiceProvider,
      Provider<SecureStorageService> secureStorageServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<WidgetService> widgetServiceProvider, Provider<SyncThread> syncThreadProvider,
      Provider<ContentUrlResolver> contentUrlResolverProvider,
      Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<ContentUploadStateTracker> contentUploadProgressTrackerProvider,
      Provider<InitialSyncProgressService> initialSyncProgressServiceProvider,
      Provider<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      Provider<AccountDataService> accountDataServiceProvider,
      Provider<SharedSecretStorageService> sharedSecretStorageServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<TimelineEventDecryptor> timelineEventDecryptorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultIdentityService> defaultIdentityServiceProvider,
      Provider<IntegrationManagerService> integrationManagerServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<WidgetDependenciesHolder> widgetDependenciesHolderProvider,
      Provider<ShieldTrustUpdater> shieldTrustUpdaterProvider) {
    this.sessionParamsProvider = sessionParamsProvider;
    this.workManagerProvider = workManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.liveEntityObserversProvider = liveEntityObserversProvider;
    this.sessionListenersProvider = sessionListenersProvider;
    this.roomServiceProvider = roomServiceProvider;
    this.roomDirectoryServiceProvider = roomDirectoryServiceProvider;
    this.groupServiceProvider = groupServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.filterServiceProvider = filterServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.signOutServiceProvider = signOutServiceProvider;
    this.pushRuleServiceProvider = pushRuleServiceProvider;
    this.pushersServiceProvider = pushersServiceProvider;
    this.termsServiceProvider = termsServiceProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.secureStorageServiceProvider = secureStorageServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.widgetServiceProvider = widgetServiceProvider;
    this.syncThreadProvider = syncThreadProvider;
    this.contentUrlResolverProvider = contentUrlResolverProvider;
    this.syncTokenStoreProvider = syncTokenStoreProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.contentUploadProgressTrackerProvider = contentUploadProgressTrackerProvider;
    this.initialSyncProgressServiceProvider = initialSyncProgressServiceProvider;
    this.homeServerCapabilitiesServiceProvider = homeServerCapabilitiesServiceProvider;
    this.accountDataServiceProvider = accountDataServiceProvider;
    this.sharedSecretStorageServiceProvider = sharedSecretStorageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.timelineEventDecryptorProvider = timelineEventDecryptorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.defaultIdentityServiceProvider = defaultIdentityServiceProvider;
    this.integrationManagerServiceProvider = integrationManagerServiceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.widgetDependenciesHolderProvider = widgetDependenciesHolderProvider;
    this.shieldTrustUpdaterProvider = shieldTrustUpdaterProvider;
  }

  @Override
  public DefaultSession get() {
    // Java evaluates these arguments left to right, so the 17 eager providers are queried in list
    // order, and an exception from any of them ends the call with no session built.
    // DoubleCheck.lazy does not call its provider here. The Lazy it yields calls the provider at
    // most once, caches the result, and locks so two threads racing on the first call still get
    // one object. For example, roomServiceProvider runs only when the session first calls get on
    // its roomService Lazy. Each call returns a new DefaultSession.
    return newInstance(sessionParamsProvider.get(), workManagerProvider.get(), eventBusProvider.get(), sessionIdProvider.get(), liveEntityObserversProvider.get(), sessionListenersProvider.get(), DoubleCheck.lazy(roomServiceProvider), DoubleCheck.lazy(roomDirectoryServiceProvider), DoubleCheck.lazy(groupServiceProvider), DoubleCheck.lazy(userServiceProvider), DoubleCheck.lazy(filterServiceProvider), DoubleCheck.lazy(cacheServiceProvider), DoubleCheck.lazy(signOutServiceProvider), DoubleCheck.lazy(pushRuleServiceProvider), DoubleCheck.lazy(pushersServiceProvider), DoubleCheck.lazy(termsServiceProvider), DoubleCheck.lazy(cryptoServiceProvider), DoubleCheck.lazy(fileServiceProvider), DoubleCheck.lazy(secureStorageServiceProvider), DoubleCheck.lazy(profileServiceProvider), DoubleCheck.lazy(widgetServiceProvider), syncThreadProvider, contentUrlResolverProvider.get(), syncTokenStoreProvider.get(), sessionParamsStoreProvider.get(), contentUploadProgressTrackerProvider.get(), DoubleCheck.lazy(initialSyncProgressServiceProvider), DoubleCheck.lazy(homeServerCapabilitiesServiceProvider), DoubleCheck.lazy(accountDataServiceProvider), DoubleCheck.lazy(sharedSecretStorageServiceProvider), DoubleCheck.lazy(accountServiceProvider), timelineEventDecryptorProvider.get(), coroutineDispatchersProvider.get(), defaultIdentityServiceProvider.get(), integrationManagerServiceProvider.get(), taskExecutorProvider.get(), widgetDependenciesHolderProvider.get(), shieldTrustUpdaterProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter list. It adds no checks, so a
   * null provider is stored and only fails with a NullPointerException once get reaches it.
   */
  public static DefaultSession_Factory create(Provider<SessionParams> sessionParamsProvider,
      Provider<WorkManagerProvider> workManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<String> sessionIdProvider,
      Provider<Set<LiveEntityObserver>> liveEntityObserversProvider,
      Provider<SessionListeners> sessionListenersProvider,
      Provider<RoomService> roomServiceProvider,
      Provider<RoomDirectoryService> roomDirectoryServiceProvider,
      Provider<GroupService> groupServiceProvider, Provider<UserService> userServiceProvider,
      Provider<FilterService> filterServiceProvider, Provider<CacheService> cacheServiceProvider,
      Provider<SignOutService> signOutServiceProvider,
      Provider<PushRuleService> pushRuleServiceProvider,
      Provider<PushersService> pushersServiceProvider,
      Provider<TermsService> termsServiceProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<FileService> fileServiceProvider,
      Provider<SecureStorageService> secureStorageServiceProvider,
      Provider<ProfileService> profileServiceProvider,
      Provider<WidgetService> widgetServiceProvider, Provider<SyncThread> syncThreadProvider,
      Provider<ContentUrlResolver> contentUrlResolverProvider,
      Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<ContentUploadStateTracker> contentUploadProgressTrackerProvider,
      Provider<InitialSyncProgressService> initialSyncProgressServiceProvider,
      Provider<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      Provider<AccountDataService> accountDataServiceProvider,
      Provider<SharedSecretStorageService> sharedSecretStorageServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<TimelineEventDecryptor> timelineEventDecryptorProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultIdentityService> defaultIdentityServiceProvider,
      Provider<IntegrationManagerService> integrationManagerServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<WidgetDependenciesHolder> widgetDependenciesHolderProvider,
      Provider<ShieldTrustUpdater> shieldTrustUpdaterProvider) {
    // Forwards all 38 providers to the constructor in parameter order. Each has a distinct type
    // argument, so reordering them here fails to compile rather than quietly mixing up services.
    return new DefaultSession_Factory(sessionParamsProvider, workManagerProvider, eventBusProvider, sessionIdProvider, liveEntityObserversProvider, sessionListenersProvider, roomServiceProvider, roomDirectoryServiceProvider, groupServiceProvider, userServiceProvider, filterServiceProvider, cacheServiceProvider, signOutServiceProvider, pushRuleServiceProvider, pushersServiceProvider, termsServiceProvider, cryptoServiceProvider, fileServiceProvider, secureStorageServiceProvider, profileServiceProvider, widgetServiceProvider, syncThreadProvider, contentUrlResolverProvider, syncTokenStoreProvider, sessionParamsStoreProvider, contentUploadProgressTrackerProvider, initialSyncProgressServiceProvider, homeServerCapabilitiesServiceProvider, accountDataServiceProvider, sharedSecretStorageServiceProvider, accountServiceProvider, timelineEventDecryptorProvider, coroutineDispatchersProvider, defaultIdentityServiceProvider, integrationManagerServiceProvider, taskExecutorProvider, widgetDependenciesHolderProvider, shieldTrustUpdaterProvider);
  }

  /**
   * Takes each dependency in the form the session stores it: plain values, Lazy wrappers for the
   * 20 deferred services, and a Provider for SyncThread. A caller outside get must build the Lazy
   * objects itself, for example with DoubleCheck.lazy, to keep construction deferred.
   */
  public static DefaultSession newInstance(SessionParams sessionParams,
      WorkManagerProvider workManagerProvider, EventBus eventBus, String sessionId,
      Set<LiveEntityObserver> liveEntityObservers, SessionListeners sessionListeners,
      Lazy<RoomService> roomService, Lazy<RoomDirectoryService> roomDirectoryService,
      Lazy<GroupService> groupService, Lazy<UserService> userService,
      Lazy<FilterService> filterService, Lazy<CacheService> cacheService,
      Lazy<SignOutService> signOutService, Lazy<PushRuleService> pushRuleService,
      Lazy<PushersService> pushersService, Lazy<TermsService> termsService,
      Lazy<DefaultCryptoService> cryptoService, Lazy<FileService> fileService,
      Lazy<SecureStorageService> secureStorageService, Lazy<ProfileService> profileService,
      Lazy<WidgetService> widgetService, Provider<SyncThread> syncThreadProvider,
      ContentUrlResolver contentUrlResolver, SyncTokenStore syncTokenStore,
      SessionParamsStore sessionParamsStore, ContentUploadStateTracker contentUploadProgressTracker,
      Lazy<InitialSyncProgressService> initialSyncProgressService,
      Lazy<HomeServerCapabilitiesService> homeServerCapabilitiesService,
      Lazy<AccountDataService> accountDataService,
      Lazy<SharedSecretStorageService> sharedSecretStorageService,
      Lazy<AccountService> accountService, TimelineEventDecryptor timelineEventDecryptor,
      MatrixCoroutineDispatchers coroutineDispatchers,
      DefaultIdentityService defaultIdentityService,
      IntegrationManagerService integrationManagerService, TaskExecutor taskExecutor,
      WidgetDependenciesHolder widgetDependenciesHolder, ShieldTrustUpdater shieldTrustUpdater) {
    // Passes all 38 arguments straight to the DefaultSession constructor in the same order, with
    // no null checks or conversion.
    return new DefaultSession(sessionParams, workManagerProvider, eventBus, sessionId, liveEntityObservers, sessionListeners, roomService, roomDirectoryService, groupService, userService, filterService, cacheService, signOutService, pushRuleService, pushersService, termsService, cryptoService, fileService, secureStorageService, profileService, widgetService, syncThreadProvider, contentUrlResolver, syncTokenStore, sessionParamsStore, contentUploadProgressTracker, initialSyncProgressService, homeServerCapabilitiesService, accountDataService, sharedSecretStorageService, accountService, timelineEventDecryptor, coroutineDispatchers, defaultIdentityService, integrationManagerService, taskExecutor, widgetDependenciesHolder, shieldTrustUpdater);
  }
}
