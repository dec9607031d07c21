package im.vector.matrix.android.internal.session;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import im.vector.matrix.android.api.auth.data.SessionParams;
import im.vector.matrix.android.internal.crypto.CryptoModule_ProvidesClearCacheTaskFactory;
import im.vector.matrix.android.internal.crypto.DefaultCryptoService;
import im.vector.matrix.android.internal.crypto.DefaultCryptoService_Factory;
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultCrossSigningService;
import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService;
import im.vector.matrix.android.internal.crypto.tasks.DefaultDeleteDeviceTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultDeleteDeviceWithUserPasswordTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultGetDeviceInfoTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultGetDeviceInfoTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultGetDevicesTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultRoomVerificationUpdateTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultSetDeviceNameTask_Factory;
import im.vector.matrix.android.internal.crypto.verification.VerificationMessageLiveObserver_Factory;
import im.vector.matrix.android.internal.database.mapper.AccountDataMapper;
import im.vector.matrix.android.internal.database.mapper.AccountDataMapper_Factory;
import im.vector.matrix.android.internal.database.mapper.RoomSummaryMapper_Factory;
import im.vector.matrix.android.internal.di.MatrixComponent;
import im.vector.matrix.android.internal.session.cache.CacheModule_ProvidesClearCacheTaskFactory;
import im.vector.matrix.android.internal.session.cache.DefaultCacheService;
import im.vector.matrix.android.internal.session.cache.DefaultCacheService_Factory;
import im.vector.matrix.android.internal.session.cleanup.CleanupSession;
import im.vector.matrix.android.internal.session.cleanup.CleanupSession_Factory;
import im.vector.matrix.android.internal.session.filter.DefaultFilterRepository;
import im.vector.matrix.android.internal.session.filter.DefaultFilterRepository_Factory;
import im.vector.matrix.android.internal.session.filter.DefaultFilterService;
import im.vector.matrix.android.internal.session.filter.DefaultFilterService_Factory;
import im.vector.matrix.android.internal.session.filter.DefaultSaveFilterTask_Factory;
import im.vector.matrix.android.internal.session.filter.FilterModule_ProvidesFilterApiFactory;
import im.vector.matrix.android.internal.session.group.DefaultGroupService;
import im.vector.matrix.android.internal.session.group.DefaultGroupService_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityDisconnectTask;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityDisconnectTask_Factory;
import im.vector.matrix.android.internal.session.identity.IdentityAccessTokenProvider_Factory;
import im.vector.matrix.android.internal.session.identity.IdentityApiProvider_Factory;
import im.vector.matrix.android.internal.session.identity.IdentityModule_ProvidesIdentityRealmConfigurationFactory;
import im.vector.matrix.android.internal.session.identity.db.RealmIdentityStore_Factory;
import im.vector.matrix.android.internal.session.notification.DefaultPushRuleService;
import im.vector.matrix.android.internal.session.notification.DefaultPushRuleService_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultAddPushRuleTask;
import im.vector.matrix.android.internal.session.pushers.DefaultAddPushRuleTask_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultGetPushRulesTask;
import im.vector.matrix.android.internal.session.pushers.DefaultGetPushRulesTask_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultGetPushersTask;
import im.vector.matrix.android.internal.session.pushers.DefaultGetPushersTask_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultPushersService;
import im.vector.matrix.android.internal.session.pushers.DefaultPushersService_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultRemovePushRuleTask;
import im.vector.matrix.android.internal.session.pushers.DefaultRemovePushRuleTask_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultRemovePusherTask;
import im.vector.matrix.android.internal.session.pushers.DefaultRemovePusherTask_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultSavePushRulesTask_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultUpdatePushRuleActionsTask_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultUpdatePushRuleEnableStatusTask_Factory;
import im.vector.matrix.android.internal.session.pushers.PushersModule_ProvidesPushRulesApiFactory;
import im.vector.matrix.android.internal.session.pushers.PushersModule_ProvidesPushersAPIFactory;
import im.vector.matrix.android.internal.session.room.DefaultEventRelationsAggregationTask;
import im.vector.matrix.android.internal.session.room.DefaultEventRelationsAggregationTask_Factory;
import im.vector.matrix.android.internal.session.room.DefaultRoomDirectoryService;
import im.vector.matrix.android.internal.session.room.DefaultRoomDirectoryService_Factory;
import im.vector.matrix.android.internal.session.room.DefaultRoomFactory;
import im.vector.matrix.android.internal.session.room.DefaultRoomFactory_Factory;
import im.vector.matrix.android.internal.session.room.DefaultRoomGetter;
import im.vector.matrix.android.internal.session.room.DefaultRoomGetter_Factory;
import im.vector.matrix.android.internal.session.room.DefaultRoomService_Factory;
import im.vector.matrix.android.internal.session.room.EventRelationsAggregationUpdater_Factory;
import im.vector.matrix.android.internal.session.room.RoomModule_ProvidesRoomAPIFactory;
import im.vector.matrix.android.internal.session.room.alias.DefaultGetRoomIdByAliasTask;
import im.vector.matrix.android.internal.session.room.alias.DefaultGetRoomIdByAliasTask_Factory;
import im.vector.matrix.android.internal.session.room.create.DefaultCreateRoomTask;
import im.vector.matrix.android.internal.session.room.create.DefaultCreateRoomTask_Factory;
import im.vector.matrix.android.internal.session.room.create.RoomCreateEventLiveObserver_Factory;
import im.vector.matrix.android.internal.session.room.directory.DefaultGetPublicRoomTask;
import im.vector.matrix.android.internal.session.room.directory.DefaultGetPublicRoomTask_Factory;
import im.vector.matrix.android.internal.session.room.directory.DefaultGetThirdPartyProtocolsTask;
import im.vector.matrix.android.internal.session.room.directory.DefaultGetThirdPartyProtocolsTask_Factory;
import im.vector.matrix.android.internal.session.room.draft.DefaultDraftService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.draft.DefaultDraftService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.draft.DraftRepository_Factory;
import im.vector.matrix.android.internal.session.room.membership.DefaultLoadRoomMembersTask;
import im.vector.matrix.android.internal.session.room.membership.DefaultLoadRoomMembersTask_Factory;
import im.vector.matrix.android.internal.session.room.membership.DefaultMembershipService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.membership.DefaultMembershipService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.membership.RoomMemberEventHandler_Factory;
import im.vector.matrix.android.internal.session.room.membership.admin.DefaultMembershipAdminTask;
import im.vector.matrix.android.internal.session.room.membership.admin.DefaultMembershipAdminTask_Factory;
import im.vector.matrix.android.internal.session.room.membership.joining.DefaultInviteTask;
import im.vector.matrix.android.internal.session.room.membership.joining.DefaultInviteTask_Factory;
import im.vector.matrix.android.internal.session.room.membership.joining.DefaultJoinRoomTask;
import im.vector.matrix.android.internal.session.room.membership.joining.DefaultJoinRoomTask_Factory;
import im.vector.matrix.android.internal.session.room.membership.leaving.DefaultLeaveRoomTask;
import im.vector.matrix.android.internal.session.room.membership.leaving.DefaultLeaveRoomTask_Factory;
import im.vector.matrix.android.internal.session.room.notification.DefaultRoomPushRuleService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.notification.DefaultRoomPushRuleService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.notification.DefaultSetRoomNotificationStateTask_Factory;
import im.vector.matrix.android.internal.session.room.read.DefaultMarkAllRoomsReadTask;
import im.vector.matrix.android.internal.session.room.read.DefaultMarkAllRoomsReadTask_Factory;
import im.vector.matrix.android.internal.session.room.read.DefaultReadService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.read.DefaultReadService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.read.DefaultSetReadMarkersTask_Factory;
import im.vector.matrix.android.internal.session.room.relation.DefaultFetchEditHistoryTask;
import im.vector.matrix.android.internal.session.room.relation.DefaultFetchEditHistoryTask_Factory;
import im.vector.matrix.android.internal.session.room.relation.DefaultFindReactionEventForUndoTask;
import im.vector.matrix.android.internal.session.room.relation.DefaultFindReactionEventForUndoTask_Factory;
import im.vector.matrix.android.internal.session.room.relation.DefaultRelationService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.relation.DefaultRelationService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.reporting.DefaultReportContentTask;
import im.vector.matrix.android.internal.session.room.reporting.DefaultReportContentTask_Factory;
import im.vector.matrix.android.internal.session.room.reporting.DefaultReportingService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.reporting.DefaultReportingService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.send.DefaultSendService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.state.DefaultSendStateTask_Factory;
import im.vector.matrix.android.internal.session.room.state.DefaultStateService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.state.StateEventDataSource_Factory;
import im.vector.matrix.android.internal.session.room.tags.DefaultAddTagToRoomTask;
import im.vector.matrix.android.internal.session.room.tags.DefaultAddTagToRoomTask_Factory;
import im.vector.matrix.android.internal.session.room.tags.DefaultDeleteTagFromRoomTask;
import im.vector.matrix.android.internal.session.room.tags.DefaultDeleteTagFromRoomTask_Factory;
import im.vector.matrix.android.internal.session.room.tags.DefaultTagsService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.timeline.DefaultFetchNextTokenAndPaginateTask;
import im.vector.matrix.android.internal.session.room.timeline.DefaultFetchNextTokenAndPaginateTask_Factory;
import im.vector.matrix.android.internal.session.room.timeline.DefaultGetContextOfEventTask;
import im.vector.matrix.android.internal.session.room.timeline.DefaultGetContextOfEventTask_Factory;
import im.vector.matrix.android.internal.session.room.timeline.DefaultPaginationTask;
import im.vector.matrix.android.internal.session.room.timeline.DefaultPaginationTask_Factory;
import im.vector.matrix.android.internal.session.room.timeline.DefaultTimelineService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon_Factory;
import im.vector.matrix.android.internal.session.room.timeline.TokenChunkEventPersistor_Factory;
import im.vector.matrix.android.internal.session.room.tombstone.RoomTombstoneEventLiveObserver_Factory;
import im.vector.matrix.android.internal.session.room.typing.DefaultSendTypingTask_Factory;
import im.vector.matrix.android.internal.session.room.typing.DefaultTypingService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.uploads.DefaultGetUploadsTask;
import im.vector.matrix.android.internal.session.room.uploads.DefaultGetUploadsTask_Factory;
import im.vector.matrix.android.internal.session.room.uploads.DefaultUploadsService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.signout.DefaultSignInAgainTask_Factory;
import im.vector.matrix.android.internal.session.signout.DefaultSignOutService_Factory;
import im.vector.matrix.android.internal.session.signout.DefaultSignOutTask_Factory;
import im.vector.matrix.android.internal.session.signout.SignOutModule_ProvidesSignOutAPIFactory;
import im.vector.matrix.android.internal.session.sync.ReadReceiptHandler_Factory;
import im.vector.matrix.android.internal.session.sync.RoomFullyReadHandler_Factory;
import im.vector.matrix.android.internal.session.user.DefaultUserService_Factory;
import im.vector.matrix.android.internal.session.user.UserDataSource_Factory;
import im.vector.matrix.android.internal.session.user.UserModule_ProvidesSearchUserAPIFactory;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataModule_ProvidesAccountDataAPIFactory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultSaveBreadcrumbsTask_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultSaveIgnoredUsersTask_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateBreadcrumbsTask_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateIgnoredUserIdsTask_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper_Factory;
import im.vector.matrix.android.internal.session.user.model.DefaultSearchUserTask_Factory;

import javax.inject.Provider;

/**
 * Session-level object graph. Each field holds the Provider for one binding. A binding wrapped in
 * DoubleCheck.provider hands out one instance for the life of this component, created lazily under
 * double-checked locking. A binding built with a bare Factory.create builds a new instance on
 * every get(). When a binding moves between the two, every holder of that Provider changes between
 * sharing one object and getting fresh ones.
 */
public final class DaggerSessionComponent implements SessionComponent {
  private Provider<AccountDataDataSource> accountDataDataSourceProvider;

  private Provider<AccountDataMapper> accountDataMapperProvider;

  /**
   * Built with a bare factory, so each get() creates a new CleanupSession over the same shared
   * inputs.
   */
  private Provider<CleanupSession> cleanupSessionProvider;

  private Provider<Context> contextProvider;

  private Provider<DefaultAddPushRuleTask> defaultAddPushRuleTaskProvider;

  private Provider<DefaultAddTagToRoomTask> defaultAddTagToRoomTaskProvider;

  private Provider<DefaultCacheService> defaultCacheServiceProvider;

  private Provider<DefaultCreateRoomTask> defaultCreateRoomTaskProvider;

  private Provider<DefaultCrossSigningService> defaultCrossSigningServiceProvider;

  /**
   * By the time initialize2 runs, this field must already hold a DelegateFactory.
   * DelegateFactory.setDelegate casts to that type and fills it in once. Calling get() on it
   * before the delegate is set throws IllegalStateException. A second setDelegate on the same
   * field also throws.
   */
  private Provider<DefaultCryptoService> defaultCryptoServiceProvider;

  private Provider<DefaultDeleteDeviceTask> defaultDeleteDeviceTaskProvider;

  private Provider<DefaultDeleteDeviceWithUserPasswordTask> defaultDeleteDeviceWithUserPasswordTaskProvider;

  private Provider<DefaultDeleteTagFromRoomTask> defaultDeleteTagFromRoomTaskProvider;

  private Provider<DefaultDraftService_AssistedFactory> defaultDraftService_AssistedFactoryProvider;

  private Provider<DefaultEventRelationsAggregationTask> defaultEventRelationsAggregationTaskProvider;

  private Provider<DefaultFetchEditHistoryTask> defaultFetchEditHistoryTaskProvider;

  private Provider<DefaultFetchNextTokenAndPaginateTask> defaultFetchNextTokenAndPaginateTaskProvider;

  private Provider<DefaultFilterRepository> defaultFilterRepositoryProvider;

  private Provider<DefaultFilterService> defaultFilterServiceProvider;

  private Provider<DefaultFindReactionEventForUndoTask> defaultFindReactionEventForUndoTaskProvider;

  private Provider<DefaultGetContextOfEventTask> defaultGetContextOfEventTaskProvider;

  private Provider<DefaultGetDeviceInfoTask> defaultGetDeviceInfoTaskProvider;

  private Provider<DefaultGetDevicesTask> defaultGetDevicesTaskProvider;

  private Provider<DefaultGetPublicRoomTask> defaultGetPublicRoomTaskProvider;

  private Provider<DefaultGetPushRulesTask> defaultGetPushRulesTaskProvider;

  private Provider<DefaultGetPushersTask> defaultGetPushersTaskProvider;

  private Provider<DefaultGetRoomIdByAliasTask> defaultGetRoomIdByAliasTaskProvider;

  private Provider<DefaultGetThirdPartyProtocolsTask> defaultGetThirdPartyProtocolsTaskProvider;

  private Provider<DefaultGetUploadsTask> defaultGetUploadsTaskProvider;

  private Provider<DefaultGroupService> defaultGroupServiceProvider;

  private Provider<DefaultIdentityDisconnectTask> defaultIdentityDisconnectTaskProvider;

  private Provider<DefaultInviteTask> defaultInviteTaskProvider;

  private Provider<DefaultJoinRoomTask> defaultJoinRoomTaskProvider;

  private Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider;

  private Provider<DefaultLeaveRoomTask> defaultLeaveRoomTaskProvider;

  private Provider<DefaultLoadRoomMembersTask> defaultLoadRoomMembersTaskProvider;

  private Provider<DefaultMarkAllRoomsReadTask> defaultMarkAllRoomsReadTaskProvider;

  private Provider<DefaultMembershipAdminTask> defaultMembershipAdminTaskProvider;

  private Provider<DefaultMembershipService_AssistedFactory> defaultMembershipService_AssistedFactoryProvider;

  private Provider<DefaultPaginationTask> defaultPaginationTaskProvider;

  private Provider<DefaultPushRuleService> defaultPushRuleServiceProvider;

  private Provider<DefaultPushersService> defaultPushersServiceProvider;

  private Provider<DefaultReadService_AssistedFactory> defaultReadService_AssistedFactoryProvider;

  private Provider<DefaultRelationService_AssistedFactory> defaultRelationService_AssistedFactoryProvider;

  private Provider<DefaultRemovePushRuleTask> defaultRemovePushRuleTaskProvider;

  private Provider<DefaultRemovePusherTask> defaultRemovePusherTaskProvider;

  private Provider<DefaultReportContentTask> defaultReportContentTaskProvider;

  private Provider<DefaultReportingService_AssistedFactory> defaultReportingService_AssistedFactoryProvider;

  private Provider<DefaultRoomDirectoryService> defaultRoomDirectoryServiceProvider;

  private Provider<DefaultRoomFactory> defaultRoomFactoryProvider;

  private Provider<DefaultRoomGetter> defaultRoomGetterProvider;

  private Provider<DefaultRoomPushRuleService_AssistedFactory> defaultRoomPushRuleService_AssistedFactoryProvider;

  private Provider<Moshi> moshiProvider;

  /**
   * Wires the second batch of bindings. It reads many fields it never assigns here, such as
   * providesCryptoAPIProvider, providesEventBusProvider, providesMonarchyProvider,
   * taskExecutorProvider and workManagerProvider, so those must be set before this method runs.
   * Each create(...) call captures the Provider object held in the field at that moment, not the
   * field itself. Moving a line above the assignment of a field it reads would hand that factory
   * null, and the failure would only show on a later get(). Of the parameters, only
   * matrixComponentParam is read here.
   */
  private void initialize2(final MatrixComponent matrixComponentParam,
      final SessionParams sessionParamsParam) {
    // These two device tasks and the room-members task below are built first because the crypto
    // service binding at 280 takes all three.
    this.defaultGetDeviceInfoTaskProvider = DefaultGetDeviceInfoTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    this.defaultSetDeviceNameTaskProvider = DefaultSetDeviceNameTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    // The room API is scoped, so every task below shares one instance. Most other API bindings in
    // this method are not scoped. Examples are account data (290), push rules (329) and pushers
    // (370); each get() on those calls the module method again.
    this.providesRoomAPIProvider = DoubleCheck.provider(RoomModule_ProvidesRoomAPIFactory.create(providesRetrofitProvider));
    this.defaultLoadRoomMembersTaskProvider = DefaultLoadRoomMembersTask_Factory.create(providesRoomAPIProvider, providesMonarchyProvider, syncTokenStoreProvider, roomSummaryUpdaterProvider, RoomMemberEventHandler_Factory.create(), providesEventBusProvider);
    // Closes a dependency cycle. defaultCryptoServiceProvider already exists as a DelegateFactory,
    // so other factories can be handed the field before the real provider is set. Here the scoped
    // crypto-service provider is installed into it, and all holders, before or after this line,
    // then resolve to the same single DefaultCryptoService. The raw (Provider) casts pass a
    // provider of a concrete class where the factory declares another type argument. The compiler
    // does not check these, so a binding type that no longer matches would only fail at runtime,
    // with ClassCastException where the value is used. The argument list is positional and must
    // follow DefaultCryptoService_Factory.create exactly.
    DelegateFactory.setDelegate(defaultCryptoServiceProvider, DoubleCheck.provider(DefaultCryptoService_Factory.create(olmManagerProvider, providesUserIdProvider, providesDeviceIdProvider, myDeviceInfoHolderProvider, (Provider) realmCryptoStoreProvider, roomEncryptorsStoreProvider, mXOlmDeviceProvider, providesMxCryptoConfigProvider, deviceListManagerProvider, defaultKeysBackupServiceProvider, objectSignerProvider, oneTimeKeysUploaderProvider, roomDecryptorProvider, defaultVerificationServiceProvider, defaultCrossSigningServiceProvider, incomingGossipingRequestManagerProvider, outgoingGossipingRequestManagerProvider, setDeviceVerificationActionProvider, megolmSessionDataImporterProvider, warnOnUnknownDeviceRepositoryProvider, mXMegolmEncryptionFactoryProvider, mXOlmEncryptionFactoryProvider, (Provider) defaultDeleteDeviceTaskProvider, (Provider) defaultDeleteDeviceWithUserPasswordTaskProvider, (Provider) defaultGetDevicesTaskProvider, (Provider) defaultGetDeviceInfoTaskProvider, (Provider) defaultSetDeviceNameTaskProvider, (Provider) defaultUploadKeysTaskProvider, (Provider) defaultLoadRoomMembersTaskProvider, providesMonarchyProvider, matrixCoroutineDispatchersProvider, taskExecutorProvider, providesCryptoCoroutineScopeProvider, ensureOlmSessionsForDevicesActionProvider, (Provider) defaultSendToDeviceTaskProvider, messageEncrypterProvider)));
    // Takes the crypto delegate installed at 280. Nothing calls get() during wiring, so this holds
    // even if the delegate were set later in construction.
    this.defaultEventRelationsAggregationTaskProvider = DefaultEventRelationsAggregationTask_Factory.create(providesMonarchyProvider, (Provider) defaultCryptoServiceProvider);
    this.eventRelationsAggregationUpdaterProvider = EventRelationsAggregationUpdater_Factory.create(providesRealmConfigurationProvider, providesUserIdProvider, (Provider) defaultEventRelationsAggregationTaskProvider);
    this.roomTombstoneEventLiveObserverProvider = RoomTombstoneEventLiveObserver_Factory.create(providesRealmConfigurationProvider);
    this.roomCreateEventLiveObserverProvider = RoomCreateEventLiveObserver_Factory.create(providesRealmConfigurationProvider);
    this.defaultRoomVerificationUpdateTaskProvider = DefaultRoomVerificationUpdateTask_Factory.create(providesUserIdProvider, providesDeviceIdProvider, (Provider) defaultCryptoServiceProvider);
    // Shares the crypto delegate and defaultVerificationServiceProvider with the crypto service,
    // so the observer and the service see the same verification state only as far as those two
    // bindings are scoped.
    this.verificationMessageLiveObserverProvider = VerificationMessageLiveObserver_Factory.create(providesRealmConfigurationProvider, defaultRoomVerificationUpdateTaskProvider, (Provider) defaultCryptoServiceProvider, defaultVerificationServiceProvider, taskExecutorProvider);
    // Builds the set of live entity observers. builder(6, 0) sizes the builder for six
    // single-provider contributions and no collection contributions, so the first count should
    // change when a contributor is added or removed here. All six providers must be assigned
    // before this line. The first two are read here but not assigned in this method. The set is
    // not cached. Each get() on it calls get() on every contributor, so unscoped ones such as the
    // ones built at 282 to 286 produce new observers each time.
    this.setOfLiveEntityObserverProvider = SetFactory.builder(6, 0).addProvider(groupSummaryUpdaterProvider).addProvider(eventsPrunerProvider).addProvider(eventRelationsAggregationUpdaterProvider).addProvider(roomTombstoneEventLiveObserverProvider).addProvider(roomCreateEventLiveObserverProvider).addProvider(verificationMessageLiveObserverProvider).build();
    this.roomSummaryMapperProvider = RoomSummaryMapper_Factory.create(timelineEventMapperProvider);
    this.directChatsHelperProvider = DirectChatsHelper_Factory.create(providesRealmConfigurationProvider);
    this.providesAccountDataAPIProvider = AccountDataModule_ProvidesAccountDataAPIFactory.create(providesRetrofitProvider);
    this.defaultUpdateUserAccountDataTaskProvider = DefaultUpdateUserAccountDataTask_Factory.create(providesAccountDataAPIProvider, providesUserIdProvider, providesEventBusProvider);
    // The two handlers passed here come from zero-argument factories, so each task instance gets
    // its own new handler objects.
    this.defaultSetReadMarkersTaskProvider = DefaultSetReadMarkersTask_Factory.create(providesRoomAPIProvider, providesMonarchyProvider, RoomFullyReadHandler_Factory.create(), ReadReceiptHandler_Factory.create(), providesUserIdProvider, providesEventBusProvider);
    // Room creation depends on the account-data update task and the read-markers task built just
    // above, which fixes their order.
    this.defaultCreateRoomTaskProvider = DefaultCreateRoomTask_Factory.create(providesRoomAPIProvider, providesMonarchyProvider, directChatsHelperProvider, (Provider) defaultUpdateUserAccountDataTaskProvider, (Provider) defaultSetReadMarkersTaskProvider, providesRealmConfigurationProvider, (Provider) defaultCrossSigningServiceProvider, deviceListManagerProvider, providesEventBusProvider);
    this.defaultJoinRoomTaskProvider = DefaultJoinRoomTask_Factory.create(providesRoomAPIProvider, (Provider) defaultSetReadMarkersTaskProvider, providesRealmConfigurationProvider, providesEventBusProvider);
    this.defaultMarkAllRoomsReadTaskProvider = DefaultMarkAllRoomsReadTask_Factory.create((Provider) defaultSetReadMarkersTaskProvider);
    this.defaultSaveBreadcrumbsTaskProvider = DefaultSaveBreadcrumbsTask_Factory.create(providesMonarchyProvider);
    // Depends on the save-breadcrumbs task from 296 and the account-data update task from 291, so
    // both must stay above it.
    this.defaultUpdateBreadcrumbsTaskProvider = DefaultUpdateBreadcrumbsTask_Factory.create((Provider) defaultSaveBreadcrumbsTaskProvider, (Provider) defaultUpdateUserAccountDataTaskProvider, providesMonarchyProvider);
    this.defaultGetRoomIdByAliasTaskProvider = DefaultGetRoomIdByAliasTask_Factory.create(providesMonarchyProvider, providesRoomAPIProvider, providesEventBusProvider);
    this.defaultFilterRepositoryProvider = DefaultFilterRepository_Factory.create(providesMonarchyProvider);
    this.tokenChunkEventPersistorProvider = TokenChunkEventPersistor_Factory.create(providesMonarchyProvider);
    // The context and pagination tasks both read the filter repository from 299 and the persistor
    // from 300. Those two must stay above both tasks.
    this.defaultGetContextOfEventTaskProvider = DefaultGetContextOfEventTask_Factory.create(providesRoomAPIProvider, (Provider) defaultFilterRepositoryProvider, tokenChunkEventPersistorProvider, providesEventBusProvider);
    this.defaultPaginationTaskProvider = DefaultPaginationTask_Factory.create(providesRoomAPIProvider, (Provider) defaultFilterRepositoryProvider, tokenChunkEventPersistorProvider, providesEventBusProvider);
    // Takes the pagination task from 302, so it must come after it.
    this.defaultFetchNextTokenAndPaginateTaskProvider = DefaultFetchNextTokenAndPaginateTask_Factory.create(providesRoomAPIProvider, providesMonarchyProvider, (Provider) defaultFilterRepositoryProvider, (Provider) defaultPaginationTaskProvider, providesEventBusProvider);
    // Several per-room service factories from here on are assisted factories. A room's services
    // are created from these together with per-room values supplied by the caller, not from the
    // graph alone.
    this.defaultTimelineService_AssistedFactoryProvider = DefaultTimelineService_AssistedFactory_Factory.create(providesMonarchyProvider, providesEventBusProvider, taskExecutorProvider, (Provider) defaultGetContextOfEventTaskProvider, timelineEventDecryptorProvider, (Provider) defaultPaginationTaskProvider, (Provider) defaultFetchNextTokenAndPaginateTaskProvider, timelineEventMapperProvider, readReceiptsSummaryMapperProvider);
    // Shared by the send service (306) and the relation service (324), so both must come after it.
    this.timelineSendEventWorkCommonProvider = TimelineSendEventWorkCommon_Factory.create(workManagerProvider);
    this.defaultSendService_AssistedFactoryProvider = DefaultSendService_AssistedFactory_Factory.create(workManagerProvider, timelineSendEventWorkCommonProvider, providesSessionIdProvider, localEchoEventFactoryProvider, (Provider) defaultCryptoServiceProvider, taskExecutorProvider, localEchoRepositoryProvider);
    this.draftRepositoryProvider = DraftRepository_Factory.create(providesMonarchyProvider);
    this.defaultDraftService_AssistedFactoryProvider = DefaultDraftService_AssistedFactory_Factory.create(draftRepositoryProvider, taskExecutorProvider, matrixCoroutineDispatchersProvider);
    this.stateEventDataSourceProvider = StateEventDataSource_Factory.create(providesMonarchyProvider);
    this.defaultSendStateTaskProvider = DefaultSendStateTask_Factory.create(providesRoomAPIProvider, providesEventBusProvider);
    this.defaultStateService_AssistedFactoryProvider = DefaultStateService_AssistedFactory_Factory.create(stateEventDataSourceProvider, taskExecutorProvider, (Provider) defaultSendStateTaskProvider);
    this.defaultGetUploadsTaskProvider = DefaultGetUploadsTask_Factory.create(providesRoomAPIProvider, syncTokenStoreProvider, providesMonarchyProvider, providesEventBusProvider);
    this.defaultUploadsService_AssistedFactoryProvider = DefaultUploadsService_AssistedFactory_Factory.create(taskExecutorProvider, (Provider) defaultGetUploadsTaskProvider, (Provider) defaultCryptoServiceProvider);
    this.defaultReportContentTaskProvider = DefaultReportContentTask_Factory.create(providesRoomAPIProvider, providesEventBusProvider);
    this.defaultReportingService_AssistedFactoryProvider = DefaultReportingService_AssistedFactory_Factory.create(taskExecutorProvider, (Provider) defaultReportContentTaskProvider);
    this.defaultReadService_AssistedFactoryProvider = DefaultReadService_AssistedFactory_Factory.create(providesMonarchyProvider, taskExecutorProvider, (Provider) defaultSetReadMarkersTaskProvider, readReceiptsSummaryMapperProvider, providesUserIdProvider);
    this.defaultSendTypingTaskProvider = DefaultSendTypingTask_Factory.create(providesRoomAPIProvider, providesUserIdProvider, providesEventBusProvider);
    this.defaultTypingService_AssistedFactoryProvider = DefaultTypingService_AssistedFactory_Factory.create(taskExecutorProvider, (Provider) defaultSendTypingTaskProvider);
    this.defaultAddTagToRoomTaskProvider = DefaultAddTagToRoomTask_Factory.create(providesRoomAPIProvider, providesUserIdProvider, providesEventBusProvider);
    this.defaultDeleteTagFromRoomTaskProvider = DefaultDeleteTagFromRoomTask_Factory.create(providesRoomAPIProvider, providesUserIdProvider, providesEventBusProvider);
    this.defaultTagsService_AssistedFactoryProvider = DefaultTagsService_AssistedFactory_Factory.create(taskExecutorProvider, (Provider) defaultAddTagToRoomTaskProvider, (Provider) defaultDeleteTagFromRoomTaskProvider);
    this.defaultFindReactionEventForUndoTaskProvider = DefaultFindReactionEventForUndoTask_Factory.create(providesMonarchyProvider, providesUserIdProvider);
    this.defaultFetchEditHistoryTaskProvider = DefaultFetchEditHistoryTask_Factory.create(providesRoomAPIProvider, providesEventBusProvider);
    this.defaultRelationService_AssistedFactoryProvider = DefaultRelationService_AssistedFactory_Factory.create(providesSessionIdProvider, timelineSendEventWorkCommonProvider, localEchoEventFactoryProvider, (Provider) defaultCryptoServiceProvider, (Provider) defaultFindReactionEventForUndoTaskProvider, (Provider) defaultFetchEditHistoryTaskProvider, timelineEventMapperProvider, providesMonarchyProvider, taskExecutorProvider);
    this.defaultInviteTaskProvider = DefaultInviteTask_Factory.create(providesRoomAPIProvider, providesEventBusProvider);
    this.defaultLeaveRoomTaskProvider = DefaultLeaveRoomTask_Factory.create(providesRoomAPIProvider, providesEventBusProvider);
    this.defaultMembershipAdminTaskProvider = DefaultMembershipAdminTask_Factory.create(providesRoomAPIProvider);
    this.defaultMembershipService_AssistedFactoryProvider = DefaultMembershipService_AssistedFactory_Factory.create(providesMonarchyProvider, taskExecutorProvider, (Provider) defaultLoadRoomMembersTaskProvider, (Provider) defaultInviteTaskProvider, (Provider) defaultJoinRoomTaskProvider, (Provider) defaultLeaveRoomTaskProvider, (Provider) defaultMembershipAdminTaskProvider, providesUserIdProvider);
    this.providesPushRulesApiProvider = PushersModule_ProvidesPushRulesApiFactory.create(providesRetrofitProvider);
    this.defaultRemovePushRuleTaskProvider = DefaultRemovePushRuleTask_Factory.create(providesPushRulesApiProvider, providesEventBusProvider);
    this.defaultAddPushRuleTaskProvider = DefaultAddPushRuleTask_Factory.create(providesPushRulesApiProvider, providesEventBusProvider);
    this.defaultSetRoomNotificationStateTaskProvider = DefaultSetRoomNotificationStateTask_Factory.create(providesMonarchyProvider, (Provider) defaultRemovePushRuleTaskProvider, (Provider) defaultAddPushRuleTaskProvider);
    this.defaultRoomPushRuleService_AssistedFactoryProvider = DefaultRoomPushRuleService_AssistedFactory_Factory.create((Provider) defaultSetRoomNotificationStateTaskProvider, providesMonarchyProvider, taskExecutorProvider);
    // Scoped, so one DefaultRoomFactory per session. It captures every per-room assisted factory
    // built above, plus the crypto delegate and the send-state task. Every one of those must be
    // assigned before this line. Adding a room service here means building its factory earlier in
    // the method.
    this.defaultRoomFactoryProvider = DoubleCheck.provider(DefaultRoomFactory_Factory.create(providesMonarchyProvider, roomSummaryMapperProvider, (Provider) defaultCryptoServiceProvider, (Provider) defaultTimelineService_AssistedFactoryProvider, (Provider) defaultSendService_AssistedFactoryProvider, (Provider) defaultDraftService_AssistedFactoryProvider, (Provider) defaultStateService_AssistedFactoryProvider, (Provider) defaultUploadsService_AssistedFactoryProvider, (Provider) defaultReportingService_AssistedFactoryProvider, (Provider) defaultReadService_AssistedFactoryProvider, (Provider) defaultTypingService_AssistedFactoryProvider, (Provider) defaultTagsService_AssistedFactoryProvider, (Provider) defaultRelationService_AssistedFactoryProvider, (Provider) defaultMembershipService_AssistedFactoryProvider, (Provider) defaultRoomPushRuleService_AssistedFactoryProvider, taskExecutorProvider, (Provider) defaultSendStateTaskProvider));
    // The room getter is scoped and wraps the single room factory, so everything that reaches
    // rooms through it shares that factory.
    this.defaultRoomGetterProvider = DoubleCheck.provider(DefaultRoomGetter_Factory.create(providesMonarchyProvider, (Provider) defaultRoomFactoryProvider));
    // Not scoped. Each get() builds a new DefaultRoomService, but all of them share the scoped
    // room getter from 335.
    this.defaultRoomServiceProvider = DefaultRoomService_Factory.create(providesMonarchyProvider, roomSummaryMapperProvider, (Provider) defaultCreateRoomTaskProvider, (Provider) defaultJoinRoomTaskProvider, (Provider) defaultMarkAllRoomsReadTaskProvider, (Provider) defaultUpdateBreadcrumbsTaskProvider, (Provider) defaultGetRoomIdByAliasTaskProvider, (Provider) defaultRoomGetterProvider, taskExecutorProvider);
    this.defaultGetPublicRoomTaskProvider = DefaultGetPublicRoomTask_Factory.create(providesRoomAPIProvider, providesEventBusProvider);
    this.defaultGetThirdPartyProtocolsTaskProvider = DefaultGetThirdPartyProtocolsTask_Factory.create(providesRoomAPIProvider, providesEventBusProvider);
    // Reuses the join task from 294, so joining from the room directory and from the room service
    // run the same task logic.
    this.defaultRoomDirectoryServiceProvider = DefaultRoomDirectoryService_Factory.create((Provider) defaultGetPublicRoomTaskProvider, (Provider) defaultJoinRoomTaskProvider, (Provider) defaultGetThirdPartyProtocolsTaskProvider, taskExecutorProvider);
    this.defaultGroupServiceProvider = DefaultGroupService_Factory.create(providesMonarchyProvider);
    this.userDataSourceProvider = UserDataSource_Factory.create(providesMonarchyProvider);
    this.providesSearchUserAPIProvider = DoubleCheck.provider(UserModule_ProvidesSearchUserAPIFactory.create(providesRetrofitProvider));
    this.defaultSearchUserTaskProvider = DefaultSearchUserTask_Factory.create(providesSearchUserAPIProvider, providesEventBusProvider);
    this.defaultSaveIgnoredUsersTaskProvider = DefaultSaveIgnoredUsersTask_Factory.create(providesMonarchyProvider);
    // Takes the account data API from 290 and the save task from 344; both must stay above it.
    this.defaultUpdateIgnoredUserIdsTaskProvider = DefaultUpdateIgnoredUserIdsTask_Factory.create(providesAccountDataAPIProvider, providesMonarchyProvider, (Provider) defaultSaveIgnoredUsersTaskProvider, providesUserIdProvider, providesEventBusProvider);
    this.defaultUserServiceProvider = DefaultUserService_Factory.create(userDataSourceProvider, (Provider) defaultSearchUserTaskProvider, (Provider) defaultUpdateIgnoredUserIdsTaskProvider, taskExecutorProvider);
    this.providesFilterApiProvider = DoubleCheck.provider(FilterModule_ProvidesFilterApiFactory.create(providesRetrofitProvider));
    // Depends on the scoped filter API from 347 and the filter repository from 299.
    this.defaultSaveFilterTaskProvider = DefaultSaveFilterTask_Factory.create(providesUserIdProvider, providesFilterApiProvider, (Provider) defaultFilterRepositoryProvider, providesEventBusProvider);
    this.defaultFilterServiceProvider = DefaultFilterService_Factory.create((Provider) defaultSaveFilterTaskProvider, taskExecutorProvider);
    // First of two clear-cache tasks. This one comes from CacheModule over the session realm
    // configuration. The second, at 359, comes from CryptoModule over
    // providesRealmConfigurationProvider2.
    this.providesClearCacheTaskProvider = CacheModule_ProvidesClearCacheTaskFactory.create(providesRealmConfigurationProvider);
    this.defaultCacheServiceProvider = DefaultCacheService_Factory.create(providesClearCacheTaskProvider, taskExecutorProvider);
    this.providesSignOutAPIProvider = DoubleCheck.provider(SignOutModule_ProvidesSignOutAPIFactory.create(providesRetrofitProvider));
    this.identityApiProvider = DoubleCheck.provider(IdentityApiProvider_Factory.create());
    // Scoped, so one identity realm configuration per session. It is derived from
    // realmKeysUtilsProvider, providesFilesDirProvider and providesUserMd5Provider. The identity
    // store at 355 is scoped on top of it.
    this.providesIdentityRealmConfigurationProvider = DoubleCheck.provider(IdentityModule_ProvidesIdentityRealmConfigurationFactory.create(realmKeysUtilsProvider, providesFilesDirProvider, providesUserMd5Provider));
    this.realmIdentityStoreProvider = DoubleCheck.provider(RealmIdentityStore_Factory.create(providesIdentityRealmConfigurationProvider));
    // The raw cast passes the scoped RealmIdentityStore provider where the factory declares
    // another type, which the compiler does not check.
    this.identityAccessTokenProvider = IdentityAccessTokenProvider_Factory.create((Provider) realmIdentityStoreProvider);
    this.defaultIdentityDisconnectTaskProvider = DefaultIdentityDisconnectTask_Factory.create(identityApiProvider, (Provider) identityAccessTokenProvider);
    // The session manager is not built in this graph. It comes from the MatrixComponent passed
    // into this method.
    this.sessionManagerProvider = new im_vector_matrix_android_internal_di_MatrixComponent_sessionManager(matrixComponentParam);
    this.providesClearCacheTaskProvider2 = CryptoModule_ProvidesClearCacheTaskFactory.create(providesRealmConfigurationProvider2);
    // Not scoped, so the cache directory is recomputed from the session id and context on every
    // get().
    this.providesCacheDirProvider = SessionModule_ProvidesCacheDirFactory.create(providesSessionIdProvider, contextProvider);
    // CleanupSession takes both clear-cache tasks and both realm configurations as positional
    // arguments. Each pair must stay in the order CleanupSession_Factory.create declares. The
    // files directory, cache directory, realm keys and user md5 are the same bindings used for the
    // identity realm at 354.
    this.cleanupSessionProvider = CleanupSession_Factory.create(workManagerProvider, providesSessionIdProvider, sessionManagerProvider, sessionParamsStoreProvider, providesClearCacheTaskProvider, providesClearCacheTaskProvider2, providesFilesDirProvider, providesCacheDirProvider, realmKeysUtilsProvider, providesRealmConfigurationProvider, providesRealmConfigurationProvider2, providesUserMd5Provider);
    // Sign-out runs the identity disconnect task and the cleanup provider. Both must be assigned
    // before this line, which is why 353 to 361 come first.
    this.defaultSignOutTaskProvider = DefaultSignOutTask_Factory.create(providesSignOutAPIProvider, providesEventBusProvider, (Provider) defaultIdentityDisconnectTaskProvider, cleanupSessionProvider);
    // Uses sessionParamsProvider, a field, and not the sessionParamsParam argument of this method.
    this.defaultSignInAgainTaskProvider = DefaultSignInAgainTask_Factory.create(providesSignOutAPIProvider, sessionParamsProvider, sessionParamsStoreProvider, providesEventBusProvider);
    // Takes the sign-out task from 362 and the sign-in-again task from 363.
    this.defaultSignOutServiceProvider = DefaultSignOutService_Factory.create((Provider) defaultSignOutTaskProvider, (Provider) defaultSignInAgainTaskProvider, sessionParamsStoreProvider, matrixCoroutineDispatchersProvider, taskExecutorProvider);
    this.defaultSavePushRulesTaskProvider = DefaultSavePushRulesTask_Factory.create(providesMonarchyProvider);
    this.defaultGetPushRulesTaskProvider = DefaultGetPushRulesTask_Factory.create(providesPushRulesApiProvider, (Provider) defaultSavePushRulesTaskProvider, providesEventBusProvider);
    this.defaultUpdatePushRuleEnableStatusTaskProvider = DefaultUpdatePushRuleEnableStatusTask_Factory.create(providesPushRulesApiProvider, providesEventBusProvider);
    this.defaultUpdatePushRuleActionsTaskProvider = DefaultUpdatePushRuleActionsTask_Factory.create(providesPushRulesApiProvider, providesEventBusProvider);
    // Scoped, so one push rule service per session. It captures the unscoped add and remove
    // push-rule tasks from 330 and 331, which the room push-rule path at 332 also uses. Both paths
    // build those tasks through the same factories, each as its own instance.
    this.defaultPushRuleServiceProvider = DoubleCheck.provider(DefaultPushRuleService_Factory.create((Provider) defaultGetPushRulesTaskProvider, (Provider) defaultUpdatePushRuleEnableStatusTaskProvider, (Provider) defaultAddPushRuleTaskProvider, (Provider) defaultUpdatePushRuleActionsTaskProvider, (Provider) defaultRemovePushRuleTaskProvider, taskExecutorProvider, providesMonarchyProvider));
    this.providesPushersAPIProvider = PushersModule_ProvidesPushersAPIFactory.create(providesRetrofitProvider);
    this.defaultGetPushersTaskProvider = DefaultGetPushersTask_Factory.create(providesPushersAPIProvider, providesMonarchyProvider, providesEventBusProvider);
    this.defaultRemovePusherTaskProvider = DefaultRemovePusherTask_Factory.create(providesPushersAPIProvider, providesMonarchyProvider, providesEventBusProvider);
    // Combines the get and remove pusher tasks from 371 and 372 with the work manager and session
    // id.
    this.defaultPushersServiceProvider = DefaultPushersService_Factory.create(workManagerProvider, providesMonarchyProvider, providesSessionIdProvider, (Provider) defaultGetPushersTaskProvider, (Provider) defaultRemovePusherTaskProvider, taskExecutorProvider);
    // The mapper depends only on moshiProvider. The account data source at 375 then needs this
    // mapper, so the two lines must keep this order.
    this.accountDataMapperProvider = AccountDataMapper_Factory.create(moshiProvider);
    this.accountDataDataSourceProvider = AccountDataDataSource_Factory.create(providesMonarchyProvider, accountDataMapperProvider);
  }
}
