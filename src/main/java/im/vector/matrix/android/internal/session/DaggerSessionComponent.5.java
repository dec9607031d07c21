package im.vector.matrix.android.internal.session;

import android.content.Context;
import dagger.internal.DoubleCheck;
import im.vector.matrix.android.api.auth.data.SessionParams;
import im.vector.matrix.android.internal.crypto.DefaultCryptoService;
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultComputeTrustTask;
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultComputeTrustTask_Factory;
import im.vector.matrix.android.internal.crypto.crosssigning.ShieldTrustUpdater_Factory;
import im.vector.matrix.android.internal.crypto.secrets.DefaultSharedSecretStorageService;
import im.vector.matrix.android.internal.crypto.secrets.DefaultSharedSecretStorageService_Factory;
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService;
import im.vector.matrix.android.internal.di.MatrixComponent;
import im.vector.matrix.android.internal.network.DefaultNetworkConnectivityChecker;
import im.vector.matrix.android.internal.network.DefaultNetworkConnectivityChecker_Factory;
import im.vector.matrix.android.internal.network.FallbackNetworkCallbackStrategy_Factory;
import im.vector.matrix.android.internal.network.NetworkInfoReceiver_Factory;
import im.vector.matrix.android.internal.network.PreferredNetworkCallbackStrategy_Factory;
import im.vector.matrix.android.internal.session.account.AccountModule_ProvidesAccountAPIFactory;
import im.vector.matrix.android.internal.session.account.DefaultAccountService;
import im.vector.matrix.android.internal.session.account.DefaultAccountService_Factory;
import im.vector.matrix.android.internal.session.account.DefaultChangePasswordTask;
import im.vector.matrix.android.internal.session.account.DefaultChangePasswordTask_Factory;
import im.vector.matrix.android.internal.session.account.DefaultDeactivateAccountTask;
import im.vector.matrix.android.internal.session.account.DefaultDeactivateAccountTask_Factory;
import im.vector.matrix.android.internal.session.cache.DefaultCacheService;
import im.vector.matrix.android.internal.session.cleanup.CleanupSession;
import im.vector.matrix.android.internal.session.content.DefaultContentUploadStateTracker;
import im.vector.matrix.android.internal.session.content.DefaultContentUploadStateTracker_Factory;
import im.vector.matrix.android.internal.session.content.DefaultContentUrlResolver;
import im.vector.matrix.android.internal.session.content.DefaultContentUrlResolver_Factory;
import im.vector.matrix.android.internal.session.filter.DefaultFilterRepository;
import im.vector.matrix.android.internal.session.filter.DefaultFilterService;
import im.vector.matrix.android.internal.session.group.DefaultGroupService;
import im.vector.matrix.android.internal.session.group.GroupModule_ProvidesGroupAPIFactory;
import im.vector.matrix.android.internal.session.homeserver.DefaultGetHomeServerCapabilitiesTask;
import im.vector.matrix.android.internal.session.homeserver.DefaultGetHomeServerCapabilitiesTask_Factory;
import im.vector.matrix.android.internal.session.homeserver.DefaultHomeServerCapabilitiesService;
import im.vector.matrix.android.internal.session.homeserver.DefaultHomeServerCapabilitiesService_Factory;
import im.vector.matrix.android.internal.session.homeserver.HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory;
import im.vector.matrix.android.internal.session.homeserver.HomeServerPinger_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityBulkLookupTask;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityBulkLookupTask_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityDisconnectTask;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityPingTask_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityRegisterTask_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityRequestTokenForBindingTask;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityRequestTokenForBindingTask_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityService;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityService_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentitySubmitTokenForBindingTask;
import im.vector.matrix.android.internal.session.identity.DefaultIdentitySubmitTokenForBindingTask_Factory;
import im.vector.matrix.android.internal.session.identity.IdentityModule_ProvidesOkHttpClientFactory;
import im.vector.matrix.android.internal.session.integrationmanager.DefaultIntegrationManagerService;
import im.vector.matrix.android.internal.session.integrationmanager.DefaultIntegrationManagerService_Factory;
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManagerConfigExtractor_Factory;
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManager_Factory;
import im.vector.matrix.android.internal.session.notification.DefaultProcessEventForPushTask;
import im.vector.matrix.android.internal.session.notification.DefaultProcessEventForPushTask_Factory;
import im.vector.matrix.android.internal.session.notification.DefaultPushRuleService;
import im.vector.matrix.android.internal.session.openid.DefaultGetOpenIdTokenTask;
import im.vector.matrix.android.internal.session.openid.DefaultGetOpenIdTokenTask_Factory;
import im.vector.matrix.android.internal.session.openid.OpenIdModule_ProvidesOpenIdAPIFactory;
import im.vector.matrix.android.internal.session.profile.DefaultBindThreePidsTask;
import im.vector.matrix.android.internal.session.profile.DefaultBindThreePidsTask_Factory;
import im.vector.matrix.android.internal.session.profile.DefaultGetProfileInfoTask;
import im.vector.matrix.android.internal.session.profile.DefaultGetProfileInfoTask_Factory;
import im.vector.matrix.android.internal.session.profile.DefaultProfileService;
import im.vector.matrix.android.internal.session.profile.DefaultProfileService_Factory;
import im.vector.matrix.android.internal.session.profile.DefaultRefreshUserThreePidsTask;
import im.vector.matrix.android.internal.session.profile.DefaultRefreshUserThreePidsTask_Factory;
import im.vector.matrix.android.internal.session.profile.DefaultUnbindThreePidsTask;
import im.vector.matrix.android.internal.session.profile.DefaultUnbindThreePidsTask_Factory;
import im.vector.matrix.android.internal.session.profile.ProfileModule_ProvidesProfileAPIFactory;
import im.vector.matrix.android.internal.session.pushers.DefaultConditionResolver;
import im.vector.matrix.android.internal.session.pushers.DefaultConditionResolver_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultPushersService;
import im.vector.matrix.android.internal.session.room.DefaultRoomDirectoryService;
import im.vector.matrix.android.internal.session.room.DefaultRoomGetter;
import im.vector.matrix.android.internal.session.room.DefaultRoomService;
import im.vector.matrix.android.internal.session.room.membership.RoomMemberEventHandler_Factory;
import im.vector.matrix.android.internal.session.securestorage.DefaultSecureStorageService;
import im.vector.matrix.android.internal.session.securestorage.DefaultSecureStorageService_Factory;
import im.vector.matrix.android.internal.session.signout.DefaultSignOutService;
import im.vector.matrix.android.internal.session.sync.CryptoSyncHandler;
import im.vector.matrix.android.internal.session.sync.CryptoSyncHandler_Factory;
import im.vector.matrix.android.internal.session.sync.DefaultSyncTask;
import im.vector.matrix.android.internal.session.sync.DefaultSyncTask_Factory;
import im.vector.matrix.android.internal.session.sync.GroupSyncHandler_Factory;
import im.vector.matrix.android.internal.session.sync.ReadReceiptHandler_Factory;
import im.vector.matrix.android.internal.session.sync.RoomFullyReadHandler_Factory;
import im.vector.matrix.android.internal.session.sync.RoomSyncHandler_Factory;
import im.vector.matrix.android.internal.session.sync.RoomTagHandler_Factory;
import im.vector.matrix.android.internal.session.sync.SyncModule_ProvidesSyncAPIFactory;
import im.vector.matrix.android.internal.session.sync.SyncResponseHandler_Factory;
import im.vector.matrix.android.internal.session.sync.SyncTaskSequencer_Factory;
import im.vector.matrix.android.internal.session.sync.UserAccountDataSyncHandler_Factory;
import im.vector.matrix.android.internal.session.sync.job.SyncThread_Factory;
import im.vector.matrix.android.internal.session.terms.DefaultTermsService;
import im.vector.matrix.android.internal.session.terms.DefaultTermsService_Factory;
import im.vector.matrix.android.internal.session.terms.TermsModule_ProvidesTermsAPIFactory;
import im.vector.matrix.android.internal.session.user.DefaultUserService;
import im.vector.matrix.android.internal.session.user.RealmUserStore_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultAccountDataService;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultAccountDataService_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask;
import im.vector.matrix.android.internal.session.widgets.DefaultCreateWidgetTask;
import im.vector.matrix.android.internal.session.widgets.DefaultCreateWidgetTask_Factory;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetPostAPIMediator;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetPostAPIMediator_Factory;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetService;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetService_Factory;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetURLFormatter_Factory;
import im.vector.matrix.android.internal.session.widgets.WidgetDependenciesHolder_Factory;
import im.vector.matrix.android.internal.session.widgets.WidgetManager_Factory;
import im.vector.matrix.android.internal.session.widgets.WidgetPostMessageAPIProvider_Factory;
import im.vector.matrix.android.internal.session.widgets.WidgetsAPIProvider_Factory;
import im.vector.matrix.android.internal.session.widgets.helper.WidgetFactory_Factory;
import im.vector.matrix.android.internal.session.widgets.token.DefaultGetScalarTokenTask;
import im.vector.matrix.android.internal.session.widgets.token.DefaultGetScalarTokenTask_Factory;
import im.vector.matrix.android.internal.session.widgets.token.ScalarTokenStore_Factory;
import im.vector.matrix.android.internal.util.BackgroundDetectionObserver;
import im.vector.matrix.android.internal.wellknown.DefaultGetWellknownTask;
import im.vector.matrix.android.internal.wellknown.DefaultGetWellknownTask_Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Session-scoped Dagger component: each Provider field wires one session dependency. Fields
 * wrapped in DoubleCheck.provider hold one lazily created instance for the life of this component.
 * Unwrapped factories build a fresh object on every get().
 */
public final class DaggerSessionComponent implements SessionComponent {
  private Provider<AccountDataDataSource> accountDataDataSourceProvider;

  private Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider;

  private Provider<File> cacheDirProvider;

  private Provider<CleanupSession> cleanupSessionProvider;

  private Provider<Context> contextProvider;

  private Provider<CryptoSyncHandler> cryptoSyncHandlerProvider;

  private Provider<DefaultAccountDataService> defaultAccountDataServiceProvider;

  private Provider<DefaultAccountService> defaultAccountServiceProvider;

  private Provider<DefaultBindThreePidsTask> defaultBindThreePidsTaskProvider;

  private Provider<DefaultCacheService> defaultCacheServiceProvider;

  private Provider<DefaultChangePasswordTask> defaultChangePasswordTaskProvider;

  private Provider<DefaultComputeTrustTask> defaultComputeTrustTaskProvider;

  private Provider<DefaultConditionResolver> defaultConditionResolverProvider;

  private Provider<DefaultContentUploadStateTracker>
      defaultContentUploadStateTrackerProvider;

  private Provider<DefaultContentUrlResolver> defaultContentUrlResolverProvider;

  private Provider<DefaultCreateWidgetTask> defaultCreateWidgetTaskProvider;

  private Provider<DefaultCryptoService> defaultCryptoServiceProvider;

  private Provider<DefaultDeactivateAccountTask> defaultDeactivateAccountTaskProvider;

  private Provider<DefaultFileService> defaultFileServiceProvider;

  private Provider<DefaultFilterRepository> defaultFilterRepositoryProvider;

  private Provider<DefaultFilterService> defaultFilterServiceProvider;

  private Provider<DefaultGetHomeServerCapabilitiesTask>
      defaultGetHomeServerCapabilitiesTaskProvider;

  private Provider<DefaultGetOpenIdTokenTask> defaultGetOpenIdTokenTaskProvider;

  private Provider<DefaultGetProfileInfoTask> defaultGetProfileInfoTaskProvider;

  private Provider<DefaultGetScalarTokenTask> defaultGetScalarTokenTaskProvider;

  private Provider<DefaultGetWellknownTask> defaultGetWellknownTaskProvider;

  private Provider<DefaultGroupService> defaultGroupServiceProvider;

  private Provider<DefaultHomeServerCapabilitiesService>
      defaultHomeServerCapabilitiesServiceProvider;

  private Provider<DefaultIdentityBulkLookupTask> defaultIdentityBulkLookupTaskProvider;

  private Provider<DefaultIdentityDisconnectTask> defaultIdentityDisconnectTaskProvider;

  private Provider<DefaultIdentityRequestTokenForBindingTask>
      defaultIdentityRequestTokenForBindingTaskProvider;

  private Provider<DefaultIdentityService> defaultIdentityServiceProvider;

  private Provider<DefaultIdentitySubmitTokenForBindingTask>
      defaultIdentitySubmitTokenForBindingTaskProvider;

  private Provider<DefaultInitialSyncProgressService>
      defaultInitialSyncProgressServiceProvider;

  private Provider<DefaultIntegrationManagerService>
      defaultIntegrationManagerServiceProvider;

  private Provider<DefaultNetworkConnectivityChecker>
      defaultNetworkConnectivityCheckerProvider;

  private Provider<DefaultProcessEventForPushTask> defaultProcessEventForPushTaskProvider;

  private Provider<DefaultProfileService> defaultProfileServiceProvider;

  private Provider<DefaultPushRuleService> defaultPushRuleServiceProvider;

  private Provider<DefaultPushersService> defaultPushersServiceProvider;

  private Provider<DefaultRefreshUserThreePidsTask>
      defaultRefreshUserThreePidsTaskProvider;

  private Provider<DefaultRoomDirectoryService> defaultRoomDirectoryServiceProvider;

  private Provider<DefaultRoomGetter> defaultRoomGetterProvider;

  private Provider<DefaultRoomService> defaultRoomServiceProvider;

  private Provider<DefaultSecureStorageService> defaultSecureStorageServiceProvider;

  private Provider<DefaultSession> defaultSessionProvider;

  private Provider<DefaultSharedSecretStorageService>
      defaultSharedSecretStorageServiceProvider;

  private Provider<DefaultSignOutService> defaultSignOutServiceProvider;

  private Provider<DefaultSyncTask> defaultSyncTaskProvider;

  private Provider<DefaultTermsService> defaultTermsServiceProvider;

  private Provider<DefaultUnbindThreePidsTask> defaultUnbindThreePidsTaskProvider;

  private Provider<DefaultUpdateUserAccountDataTask>
      defaultUpdateUserAccountDataTaskProvider;

  private Provider<DefaultUserService> defaultUserServiceProvider;

  private Provider<DefaultVerificationService> defaultVerificationServiceProvider;

  private Provider<DefaultWidgetPostAPIMediator> defaultWidgetPostAPIMediatorProvider;

  private Provider<DefaultWidgetService> defaultWidgetServiceProvider;

  /**
   * Assignment order is a hard rule here. Each Factory.create call stores the Provider reference
   * it is given at that moment, not the field. So any provider passed in must already be assigned,
   * by an earlier line or an earlier initialize step, or the factory keeps null and fails only
   * when get() is first called.
   */
  private void initialize3(MatrixComponent matrixComponentParam, SessionParams instance) {
    // Scoped so the terms API object is built once, lazily and thread-safely, and shared by every
    // holder of this provider.
    this.providesTermsAPIProvider =
        DoubleCheck.provider(
            TermsModule_ProvidesTermsAPIFactory.create(
                okHttpClientProvider, retrofitFactoryProvider));
    // Not scoped, so every get() asks the module for a new OpenId API object; only the underlying
    // providesRetrofitProvider decides what is shared.
    this.providesOpenIdAPIProvider =
        OpenIdModule_ProvidesOpenIdAPIFactory.create(providesRetrofitProvider);
    // Must follow the OpenId API assignment above, because the task factory captures
    // providesOpenIdAPIProvider as it stands now.
    this.defaultGetOpenIdTokenTaskProvider =
        DefaultGetOpenIdTokenTask_Factory.create(
            providesUserIdProvider, providesOpenIdAPIProvider, providesEventBusProvider);
    // The raw (Provider) casts turn off generic type checking for these arguments. Passing a
    // provider of the wrong type still compiles and only fails with a ClassCastException when the
    // service first calls get(). Argument order must match the factory's parameter list exactly.
    this.defaultTermsServiceProvider =
        DefaultTermsService_Factory.create(
            okHttpClientProvider,
            accountDataDataSourceProvider,
            providesTermsAPIProvider,
            retrofitFactoryProvider,
            (Provider) defaultGetOpenIdTokenTaskProvider,
            (Provider) DefaultIdentityRegisterTask_Factory.create(),
            (Provider) defaultUpdateUserAccountDataTaskProvider,
            matrixCoroutineDispatchersProvider,
            taskExecutorProvider);
    // The cache directory comes from the parent MatrixComponent through matrixComponentParam; each
    // get() delegates to that component rather than storing a copy here.
    this.cacheDirProvider =
        new im_vector_matrix_android_internal_di_MatrixComponent_cacheDir(
            matrixComponentParam);
    this.externalFilesDirProvider =
        new im_vector_matrix_android_internal_di_MatrixComponent_externalFilesDir(
            matrixComponentParam);
    // Derived from the session params on each get(), since it is not wrapped in DoubleCheck.
    this.providesHomeServerConnectionConfigProvider =
        SessionModule_ProvidesHomeServerConnectionConfigFactory.create(sessionParamsProvider);
    // Created before the file service below, which captures this provider.
    this.defaultContentUrlResolverProvider =
        DefaultContentUrlResolver_Factory.create(providesHomeServerConnectionConfigProvider);
    // cacheDirProvider (from the parent component) and providesCacheDirProvider (from the session
    // module) are two separate inputs. Both are File-typed where the factory takes them, so
    // swapping them would compile silently.
    this.defaultFileServiceProvider =
        DefaultFileService_Factory.create(
            cacheDirProvider,
            externalFilesDirProvider,
            providesCacheDirProvider,
            (Provider) defaultContentUrlResolverProvider,
            okHttpClientProvider,
            matrixCoroutineDispatchersProvider,
            taskExecutorProvider);
    this.defaultSecureStorageServiceProvider =
        DefaultSecureStorageService_Factory.create(secretStoringUtilsProvider);
    // Scoped, so the refresh, profile-info, bind and unbind tasks below all share one profile API
    // object.
    this.providesProfileAPIProvider =
        DoubleCheck.provider(
            ProfileModule_ProvidesProfileAPIFactory.create(providesRetrofitProvider));
    this.defaultRefreshUserThreePidsTaskProvider =
        DefaultRefreshUserThreePidsTask_Factory.create(
            providesProfileAPIProvider, providesMonarchyProvider, providesEventBusProvider);
    this.defaultGetProfileInfoTaskProvider =
        DefaultGetProfileInfoTask_Factory.create(
            providesProfileAPIProvider, providesEventBusProvider);
    this.defaultProfileServiceProvider =
        DefaultProfileService_Factory.create(
            taskExecutorProvider,
            providesMonarchyProvider,
            (Provider) defaultRefreshUserThreePidsTaskProvider,
            (Provider) defaultGetProfileInfoTaskProvider);
    this.widgetFactoryProvider =
        WidgetFactory_Factory.create(
            providesRealmConfigurationProvider, userDataSourceProvider, providesUserIdProvider);
    // Scoped single instance. The widget manager, URL formatter, integration manager service and
    // widget dependencies holder all receive this same provider, so they all work on the same
    // object.
    this.integrationManagerProvider =
        DoubleCheck.provider(
            IntegrationManager_Factory.create(
                matrixConfigurationProvider,
                taskExecutorProvider,
                providesMonarchyProvider,
                (Provider) defaultUpdateUserAccountDataTaskProvider,
                accountDataDataSourceProvider,
                widgetFactoryProvider));
    // Not scoped: each get() builds a new create-widget task.
    this.defaultCreateWidgetTaskProvider =
        DefaultCreateWidgetTask_Factory.create(
            providesMonarchyProvider,
            providesRoomAPIProvider,
            providesUserIdProvider,
            providesEventBusProvider);
    // Scoped. It must be assigned after integrationManagerProvider and widgetFactoryProvider,
    // which it captures.
    this.widgetManagerProvider =
        DoubleCheck.provider(
            WidgetManager_Factory.create(
                integrationManagerProvider,
                accountDataDataSourceProvider,
                stateEventDataSourceProvider,
                taskExecutorProvider,
                (Provider) defaultCreateWidgetTaskProvider,
                widgetFactoryProvider,
                providesUserIdProvider));
    // Scoped, so the scalar token task shares one widgets API object.
    this.widgetsAPIProvider =
        DoubleCheck.provider(
            WidgetsAPIProvider_Factory.create(okHttpClientProvider, retrofitFactoryProvider));
    // Not scoped; a new token store is built on each get(), backed by the shared Monarchy
    // provider.
    this.scalarTokenStoreProvider =
        ScalarTokenStore_Factory.create(providesMonarchyProvider);
    this.defaultGetScalarTokenTaskProvider =
        DefaultGetScalarTokenTask_Factory.create(
            widgetsAPIProvider,
            scalarTokenStoreProvider,
            (Provider) defaultGetOpenIdTokenTaskProvider);
    // Scoped. It depends on the scalar token task, so it must come after that assignment.
    this.defaultWidgetURLFormatterProvider =
        DoubleCheck.provider(DefaultWidgetURLFormatter_Factory.create(
            integrationManagerProvider,
            (Provider) defaultGetScalarTokenTaskProvider,
            matrixConfigurationProvider));
    this.widgetPostMessageAPIProvider =
        WidgetPostMessageAPIProvider_Factory.create(contextProvider);
    // Must follow widgetPostMessageAPIProvider, which it captures.
    this.defaultWidgetPostAPIMediatorProvider =
        DefaultWidgetPostAPIMediator_Factory.create(
            moshiProvider, widgetPostMessageAPIProvider);
    // Must come after the widget manager, URL formatter and post-API mediator assignments above.
    this.defaultWidgetServiceProvider =
        DefaultWidgetService_Factory.create(
            widgetManagerProvider,
            (Provider) defaultWidgetURLFormatterProvider,
            (Provider) defaultWidgetPostAPIMediatorProvider);
    this.providesSyncAPIProvider =
        DoubleCheck.provider(
            SyncModule_ProvidesSyncAPIFactory.create(providesRetrofitProvider));
    // Read receipt, tag, fully-read and member event handlers come from no-arg factories, so each
    // room sync handler gets fresh instances. defaultCryptoServiceProvider must already be
    // assigned.
    this.roomSyncHandlerProvider =
        RoomSyncHandler_Factory.create(
            ReadReceiptHandler_Factory.create(),
            roomSummaryUpdaterProvider,
            RoomTagHandler_Factory.create(),
            RoomFullyReadHandler_Factory.create(),
            defaultCryptoServiceProvider,
            RoomMemberEventHandler_Factory.create(),
            providesUserIdProvider,
            providesEventBusProvider);
    this.userAccountDataSyncHandlerProvider =
        UserAccountDataSyncHandler_Factory.create(
            providesMonarchyProvider,
            providesUserIdProvider,
            directChatsHelperProvider,
            (Provider) defaultUpdateUserAccountDataTaskProvider);
    // Captures both the crypto and the verification service providers; both must be set before
    // this line.
    this.cryptoSyncHandlerProvider =
        CryptoSyncHandler_Factory.create(
            defaultCryptoServiceProvider, defaultVerificationServiceProvider);
    this.defaultConditionResolverProvider =
        DefaultConditionResolver_Factory.create(
            (Provider) defaultRoomGetterProvider, providesUserIdProvider);
    // Depends on the condition resolver assigned just above.
    this.defaultProcessEventForPushTaskProvider =
        DefaultProcessEventForPushTask_Factory.create(
            defaultPushRuleServiceProvider,
            (Provider) defaultConditionResolverProvider,
            providesUserIdProvider);
    // Scoped. The sync response handler, the sync task and the session all receive this one
    // provider, so they share a single progress service.
    this.defaultInitialSyncProgressServiceProvider =
        DoubleCheck.provider(DefaultInitialSyncProgressService_Factory.create());
    // Must follow every handler provider it captures: room, user account data, crypto, push
    // processing and initial sync progress.
    this.syncResponseHandlerProvider =
        SyncResponseHandler_Factory.create(
            providesMonarchyProvider,
            roomSyncHandlerProvider,
            userAccountDataSyncHandlerProvider,
            GroupSyncHandler_Factory.create(),
            cryptoSyncHandlerProvider,
            defaultCryptoServiceProvider,
            syncTokenStoreProvider,
            (Provider) defaultProcessEventForPushTaskProvider,
            (Provider) defaultPushRuleServiceProvider,
            defaultInitialSyncProgressServiceProvider);
    // Scoped. Both the capabilities task and the home server pinger below use this one
    // capabilities API object.
    this.providesCapabilitiesAPIProvider =
        DoubleCheck.provider(
            HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory.create(
                providesRetrofitProvider));
    this.defaultGetWellknownTaskProvider =
        DefaultGetWellknownTask_Factory.create(okHttpClientProvider, retrofitFactoryProvider);
    // IntegrationManagerConfigExtractor comes from a no-arg factory, so each task gets its own
    // extractor.
    this.defaultGetHomeServerCapabilitiesTaskProvider =
        DefaultGetHomeServerCapabilitiesTask_Factory.create(
            providesCapabilitiesAPIProvider,
            providesMonarchyProvider,
            providesEventBusProvider,
            (Provider) defaultGetWellknownTaskProvider,
            IntegrationManagerConfigExtractor_Factory.create(),
            providesUserIdProvider);
    this.realmUserStoreProvider =
        RealmUserStore_Factory.create(providesMonarchyProvider);
    // Scoped, so every sync task built from defaultSyncTaskProvider shares this one sequencer.
    // Without DoubleCheck each task would get its own.
    this.syncTaskSequencerProvider =
        DoubleCheck.provider(SyncTaskSequencer_Factory.create());
    // Not scoped: each get() builds a new sync task. The sequencer, progress service and sync API
    // inside it are still the shared scoped instances.
    this.defaultSyncTaskProvider =
        DefaultSyncTask_Factory.create(
            providesSyncAPIProvider,
            providesUserIdProvider,
            (Provider) defaultFilterRepositoryProvider,
            syncResponseHandlerProvider,
            defaultInitialSyncProgressServiceProvider,
            syncTokenStoreProvider,
            (Provider) defaultGetHomeServerCapabilitiesTaskProvider,
            (Provider) realmUserStoreProvider,
            syncTaskSequencerProvider,
            providesEventBusProvider);
    // Must follow providesCapabilitiesAPIProvider, which it captures.
    this.homeServerPingerProvider =
        HomeServerPinger_Factory.create(taskExecutorProvider, providesCapabilitiesAPIProvider);
    // Comes from the parent component via matrixComponentParam, like the cache directories above.
    this.backgroundDetectionObserverProvider =
        new im_vector_matrix_android_internal_di_MatrixComponent_backgroundDetectionObserver(
            matrixComponentParam);
    this.fallbackNetworkCallbackStrategyProvider =
        FallbackNetworkCallbackStrategy_Factory.create(
            contextProvider, NetworkInfoReceiver_Factory.create());
    this.preferredNetworkCallbackStrategyProvider =
        PreferredNetworkCallbackStrategy_Factory.create(contextProvider);
    // Scoped, so one strategy object is chosen and kept for the session. Both candidate strategies
    // are passed to the module, and the module picks between them.
    this.providesNetworkCallbackStrategyProvider =
        DoubleCheck.provider(
            SessionModule_ProvidesNetworkCallbackStrategyFactory.create(
                fallbackNetworkCallbackStrategyProvider,
                preferredNetworkCallbackStrategyProvider));
    // Scoped single checker. It needs the pinger, background observer and callback strategy
    // providers assigned above.
    this.defaultNetworkConnectivityCheckerProvider =
        DoubleCheck.provider(
            DefaultNetworkConnectivityChecker_Factory.create(
                homeServerPingerProvider,
                backgroundDetectionObserverProvider,
                providesNetworkCallbackStrategyProvider));
    // Not scoped. It needs defaultSyncTaskProvider and the connectivity checker assigned first.
    this.syncThreadProvider =
        SyncThread_Factory.create(
            (Provider) defaultSyncTaskProvider,
            (Provider) defaultNetworkConnectivityCheckerProvider,
            backgroundDetectionObserverProvider);
    // Scoped, so all upload state is tracked in one shared instance for the session.
    this.defaultContentUploadStateTrackerProvider =
        DoubleCheck.provider(DefaultContentUploadStateTracker_Factory.create());
    this.defaultHomeServerCapabilitiesServiceProvider =
        DefaultHomeServerCapabilitiesService_Factory.create(providesMonarchyProvider);
    // Captures userAccountDataSyncHandlerProvider, which is assigned earlier in this method.
    this.defaultAccountDataServiceProvider =
        DefaultAccountDataService_Factory.create(
            providesMonarchyProvider,
            (Provider) defaultUpdateUserAccountDataTaskProvider,
            userAccountDataSyncHandlerProvider,
            accountDataDataSourceProvider,
            taskExecutorProvider);
    // Must follow defaultAccountDataServiceProvider, which is assigned just above.
    this.defaultSharedSecretStorageServiceProvider =
        DefaultSharedSecretStorageService_Factory.create(
            providesUserIdProvider,
            (Provider) defaultAccountDataServiceProvider,
            outgoingGossipingRequestManagerProvider,
            matrixCoroutineDispatchersProvider,
            providesCryptoCoroutineScopeProvider);
    // Scoped. The change-password and deactivate-account tasks share this account API object.
    this.providesAccountAPIProvider =
        DoubleCheck.provider(
            AccountModule_ProvidesAccountAPIFactory.create(providesRetrofitProvider));
    this.defaultChangePasswordTaskProvider =
        DefaultChangePasswordTask_Factory.create(
            providesAccountAPIProvider, providesEventBusProvider, providesUserIdProvider);
    // defaultIdentityDisconnectTaskProvider and cleanupSessionProvider must already be assigned
    // when this runs.
    this.defaultDeactivateAccountTaskProvider =
        DefaultDeactivateAccountTask_Factory.create(
            providesAccountAPIProvider,
            providesEventBusProvider,
            providesUserIdProvider,
            (Provider) defaultIdentityDisconnectTaskProvider,
            cleanupSessionProvider);
    // Depends on both account tasks above.
    this.defaultAccountServiceProvider =
        DefaultAccountService_Factory.create(
            (Provider) defaultChangePasswordTaskProvider,
            (Provider) defaultDeactivateAccountTaskProvider,
            taskExecutorProvider);
    this.defaultIdentityBulkLookupTaskProvider =
        DefaultIdentityBulkLookupTask_Factory.create(
            identityApiProvider, (Provider) realmIdentityStoreProvider, providesUserIdProvider);
    this.defaultIdentityRequestTokenForBindingTaskProvider =
        DefaultIdentityRequestTokenForBindingTask_Factory.create(
            identityApiProvider, (Provider) realmIdentityStoreProvider, providesUserIdProvider);
    // A second OkHttp client for identity requests, built from the main client plus the identity
    // access token. The identity service receives both clients as separate arguments, so keep them
    // in the order the factory expects.
    this.providesOkHttpClientProvider2 =
        DoubleCheck.provider(
            IdentityModule_ProvidesOkHttpClientFactory.create(
                okHttpClientProvider, (Provider) identityAccessTokenProvider));
    this.defaultBindThreePidsTaskProvider =
        DefaultBindThreePidsTask_Factory.create(
            providesProfileAPIProvider,
            (Provider) realmIdentityStoreProvider,
            (Provider) identityAccessTokenProvider,
            providesEventBusProvider);
    this.defaultIdentitySubmitTokenForBindingTaskProvider =
        DefaultIdentitySubmitTokenForBindingTask_Factory.create(
            identityApiProvider, (Provider) realmIdentityStoreProvider, providesUserIdProvider);
    this.defaultUnbindThreePidsTaskProvider =
        DefaultUnbindThreePidsTask_Factory.create(
            providesProfileAPIProvider,
            (Provider) realmIdentityStoreProvider,
            providesEventBusProvider);
    // Scoped single identity service. Its long argument list mixes raw casts with typed providers,
    // so any reordering compiles but breaks at first use. Every task provider it takes must be
    // assigned above.
    this.defaultIdentityServiceProvider =
        DoubleCheck.provider(
            DefaultIdentityService_Factory.create(
                (Provider) realmIdentityStoreProvider,
                (Provider) defaultGetOpenIdTokenTaskProvider,
                (Provider) defaultIdentityBulkLookupTaskProvider,
                (Provider) DefaultIdentityRegisterTask_Factory.create(),
                (Provider) DefaultIdentityPingTask_Factory.create(),
                (Provider) defaultIdentityDisconnectTaskProvider,
                (Provider) defaultIdentityRequestTokenForBindingTaskProvider,
                okHttpClientProvider,
                providesOkHttpClientProvider2,
                retrofitFactoryProvider,
                matrixCoroutineDispatchersProvider,
                (Provider) defaultUpdateUserAccountDataTaskProvider,
                (Provider) defaultBindThreePidsTaskProvider,
                (Provider) defaultIdentitySubmitTokenForBindingTaskProvider,
                (Provider) defaultUnbindThreePidsTaskProvider,
                identityApiProvider,
                accountDataDataSourceProvider,
                (Provider) defaultHomeServerCapabilitiesServiceProvider,
                sessionParamsProvider,
                taskExecutorProvider));
    this.defaultIntegrationManagerServiceProvider =
        DefaultIntegrationManagerService_Factory.create(integrationManagerProvider);
    // Captures the scoped integration manager, widget manager and URL formatter, so it hands out
    // the same instances the widget service uses.
    this.widgetDependenciesHolderProvider =
        WidgetDependenciesHolder_Factory.create(
            integrationManagerProvider, widgetManagerProvider, defaultWidgetURLFormatterProvider);
    // realmCryptoStoreProvider must already be set.
    this.defaultComputeTrustTaskProvider =
        DefaultComputeTrustTask_Factory.create(
            (Provider) realmCryptoStoreProvider,
            providesUserIdProvider,
            matrixCoroutineDispatchersProvider);
    // Must follow the compute trust task it captures.
    this.shieldTrustUpdaterProvider =
        ShieldTrustUpdater_Factory.create(
            providesEventBusProvider,
            (Provider) defaultComputeTrustTaskProvider,
            taskExecutorProvider,
            providesRealmConfigurationProvider,
            roomSummaryUpdaterProvider);
    // The session is scoped, so there is one per component. Nearly every provider above is an
    // argument, so this assignment has to stay after all of them. Moving it earlier would leave
    // the factory holding null providers.
    this.defaultSessionProvider =
        DoubleCheck.provider(
            DefaultSession_Factory.create(
                sessionParamsProvider,
                workManagerProvider,
                providesEventBusProvider,
                providesSessionIdProvider,
                setOfLiveEntityObserverProvider,
                SessionListeners_Factory.create(),
                (Provider) defaultRoomServiceProvider,
                (Provider) defaultRoomDirectoryServiceProvider,
                (Provider) defaultGroupServiceProvider,
                (Provider) defaultUserServiceProvider,
                (Provider) defaultFilterServiceProvider,
                (Provider) defaultCacheServiceProvider,
                (Provider) defaultSignOutServiceProvider,
                (Provider) defaultPushRuleServiceProvider,
                (Provider) defaultPushersServiceProvider,
                (Provider) defaultTermsServiceProvider,
                defaultCryptoServiceProvider,
                (Provider) defaultFileServiceProvider,
                (Provider) defaultSecureStorageServiceProvider,
                (Provider) defaultProfileServiceProvider,
                (Provider) defaultWidgetServiceProvider,
                syncThreadProvider,
                (Provider) defaultContentUrlResolverProvider,
                syncTokenStoreProvider,
                sessionParamsStoreProvider,
                (Provider) defaultContentUploadStateTrackerProvider,
                (Provider) defaultInitialSyncProgressServiceProvider,
                (Provider) defaultHomeServerCapabilitiesServiceProvider,
                (Provider) defaultAccountDataServiceProvider,
                (Provider) defaultSharedSecretStorageServiceProvider,
                (Provider) defaultAccountServiceProvider,
                timelineEventDecryptorProvider,
                matrixCoroutineDispatchersProvider,
                defaultIdentityServiceProvider,
                (Provider) defaultIntegrationManagerServiceProvider,
                taskExecutorProvider,
                widgetDependenciesHolderProvider,
                shieldTrustUpdaterProvider));
    // Assigned after the session, which is fine only because DefaultSession_Factory does not take
    // this provider. If the session ever needs it, this assignment must move above.
    this.providesGroupAPIProvider =
        DoubleCheck.provider(
            GroupModule_ProvidesGroupAPIFactory.create(providesRetrofitProvider));
  }
}
