package im.vector.matrix.android.internal.session;

import android.content.Context;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;

import im.vector.matrix.android.api.MatrixConfiguration;
import im.vector.matrix.android.api.auth.data.SessionParams;
import im.vector.matrix.android.internal.crypto.CryptoModule_ProvidesCryptoAPIFactory;
import im.vector.matrix.android.internal.crypto.CryptoModule_ProvidesCryptoCoroutineScopeFactory;
import im.vector.matrix.android.internal.crypto.CryptoModule_ProvidesRealmConfigurationFactory;
import im.vector.matrix.android.internal.crypto.CryptoModule_ProvidesRoomKeysAPIFactory;
import im.vector.matrix.android.internal.crypto.DefaultCryptoService;
import im.vector.matrix.android.internal.crypto.DeviceListManager;
import im.vector.matrix.android.internal.crypto.DeviceListManager_Factory;
import im.vector.matrix.android.internal.crypto.GossipingWorkManager;
import im.vector.matrix.android.internal.crypto.GossipingWorkManager_Factory;
import im.vector.matrix.android.internal.crypto.IncomingGossipingRequestManager;
import im.vector.matrix.android.internal.crypto.IncomingGossipingRequestManager_Factory;
import im.vector.matrix.android.internal.crypto.MXOlmDevice;
import im.vector.matrix.android.internal.crypto.MXOlmDevice_Factory;
import im.vector.matrix.android.internal.crypto.MyDeviceInfoHolder_Factory;
import im.vector.matrix.android.internal.crypto.ObjectSigner_Factory;
import im.vector.matrix.android.internal.crypto.OneTimeKeysUploader_Factory;
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestManager_Factory;
import im.vector.matrix.android.internal.crypto.RoomDecryptorProvider_Factory;
import im.vector.matrix.android.internal.crypto.RoomEncryptorsStore_Factory;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction_Factory;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForUsersAction;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForUsersAction_Factory;
import im.vector.matrix.android.internal.crypto.actions.MegolmSessionDataImporter;
import im.vector.matrix.android.internal.crypto.actions.MegolmSessionDataImporter_Factory;
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter;
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter_Factory;
import im.vector.matrix.android.internal.crypto.actions.SetDeviceVerificationAction_Factory;
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmDecryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmDecryptionFactory_Factory;
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmEncryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmEncryptionFactory_Factory;
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmDecryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmDecryptionFactory_Factory;
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmEncryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmEncryptionFactory_Factory;
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultCrossSigningService;
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultCrossSigningService_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService;
import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultCreateKeysBackupVersionTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultCreateKeysBackupVersionTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultDeleteBackupTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultDeleteBackupTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultDeleteRoomSessionDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultDeleteRoomSessionDataTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultDeleteRoomSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultDeleteRoomSessionsDataTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultDeleteSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultDeleteSessionsDataTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultGetKeysBackupLastVersionTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultGetKeysBackupLastVersionTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultGetKeysBackupVersionTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultGetKeysBackupVersionTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultGetRoomSessionDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultGetRoomSessionDataTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultGetRoomSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultGetRoomSessionsDataTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultGetSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultGetSessionsDataTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultStoreRoomSessionDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultStoreRoomSessionDataTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultStoreRoomSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultStoreRoomSessionsDataTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultStoreSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultStoreSessionsDataTask_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultUpdateKeysBackupVersionTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultUpdateKeysBackupVersionTask_Factory;
import im.vector.matrix.android.internal.crypto.repository.WarnOnUnknownDeviceRepository_Factory;
import im.vector.matrix.android.internal.crypto.store.db.RealmCryptoStoreMigration_Factory;
import im.vector.matrix.android.internal.crypto.store.db.RealmCryptoStore_Factory;
import im.vector.matrix.android.internal.crypto.store.db.mapper.CrossSigningKeysMapper;
import im.vector.matrix.android.internal.crypto.store.db.mapper.CrossSigningKeysMapper_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultClaimOneTimeKeysForUsersDevice;
import im.vector.matrix.android.internal.crypto.tasks.DefaultClaimOneTimeKeysForUsersDevice_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultDeleteDeviceTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultDeleteDeviceTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultDeleteDeviceWithUserPasswordTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultDeleteDeviceWithUserPasswordTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultDownloadKeysForUsers;
import im.vector.matrix.android.internal.crypto.tasks.DefaultDownloadKeysForUsers_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultGetDevicesTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultGetDevicesTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultInitializeCrossSigningTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultInitializeCrossSigningTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultSendToDeviceTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultSendToDeviceTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadKeysTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadKeysTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadSignaturesTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadSignaturesTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadSigningKeysTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadSigningKeysTask_Factory;
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService;
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService_Factory;
import im.vector.matrix.android.internal.crypto.verification.VerificationTransportRoomMessageFactory_Factory;
import im.vector.matrix.android.internal.crypto.verification.VerificationTransportToDeviceFactory_Factory;
import im.vector.matrix.android.internal.database.RealmKeysUtils_Factory;
import im.vector.matrix.android.internal.database.SessionRealmConfigurationFactory_Factory;
import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper_Factory;
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper_Factory;
import im.vector.matrix.android.internal.di.MatrixComponent;
import im.vector.matrix.android.internal.di.WorkManagerProvider_Factory;
import im.vector.matrix.android.internal.network.RetrofitFactory_Factory;
import im.vector.matrix.android.internal.network.token.HomeserverAccessTokenProvider;
import im.vector.matrix.android.internal.network.token.HomeserverAccessTokenProvider_Factory;
import im.vector.matrix.android.internal.session.group.GroupSummaryUpdater;
import im.vector.matrix.android.internal.session.group.GroupSummaryUpdater_Factory;
import im.vector.matrix.android.internal.session.room.RoomAvatarResolver_Factory;
import im.vector.matrix.android.internal.session.room.RoomModule_ProvidesHtmlRendererFactory;
import im.vector.matrix.android.internal.session.room.RoomModule_ProvidesParserFactory;
import im.vector.matrix.android.internal.session.room.RoomModule_ProvidesTextContentRendererFactory;
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater_Factory;
import im.vector.matrix.android.internal.session.room.membership.RoomDisplayNameResolver_Factory;
import im.vector.matrix.android.internal.session.room.prune.DefaultPruneEventTask;
import im.vector.matrix.android.internal.session.room.prune.DefaultPruneEventTask_Factory;
import im.vector.matrix.android.internal.session.room.prune.EventsPruner;
import im.vector.matrix.android.internal.session.room.prune.EventsPruner_Factory;
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory;
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory_Factory;
import im.vector.matrix.android.internal.session.room.send.LocalEchoRepository;
import im.vector.matrix.android.internal.session.room.send.LocalEchoRepository_Factory;
import im.vector.matrix.android.internal.session.room.send.MarkdownParser;
import im.vector.matrix.android.internal.session.room.send.MarkdownParser_Factory;
import im.vector.matrix.android.internal.session.room.send.pills.MentionLinkSpecComparator_Factory;
import im.vector.matrix.android.internal.session.room.send.pills.TextPillsUtils_Factory;
import im.vector.matrix.android.internal.session.room.timeline.TimelineEventDecryptor_Factory;
import im.vector.matrix.android.internal.session.securestorage.SecretStoringUtils_Factory;
import im.vector.matrix.android.internal.session.sync.SyncTokenStore_Factory;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;
import im.vector.matrix.android.internal.util.StringProvider_Factory;

import javax.inject.Provider;

/**
 * Object graph for one signed-in session, wired from a parent MatrixComponent and that session's
 * SessionParams. Providers wrapped in DoubleCheck hold one instance for the life of this
 * component; every other provider builds a new object on each get().
 */
public final class DaggerSessionComponent implements SessionComponent {
  /**
   * Filled in initialize from the parent component rather than built here.
   */
  private Provider<Context> contextProvider;

  private Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider;

  private Provider<DefaultClaimOneTimeKeysForUsersDevice> defaultClaimOneTimeKeysForUsersDeviceProvider;

  private Provider<DefaultCreateKeysBackupVersionTask> defaultCreateKeysBackupVersionTaskProvider;

  private Provider<DefaultCrossSigningService> defaultCrossSigningServiceProvider;

  private Provider<DefaultCryptoService> defaultCryptoServiceProvider;

  private Provider<DefaultDeleteBackupTask> defaultDeleteBackupTaskProvider;

  private Provider<DefaultDeleteDeviceTask> defaultDeleteDeviceTaskProvider;

  private Provider<DefaultDeleteDeviceWithUserPasswordTask> defaultDeleteDeviceWithUserPasswordTaskProvider;

  private Provider<DefaultDeleteRoomSessionDataTask> defaultDeleteRoomSessionDataTaskProvider;

  private Provider<DefaultDeleteRoomSessionsDataTask> defaultDeleteRoomSessionsDataTaskProvider;

  private Provider<DefaultDeleteSessionsDataTask> defaultDeleteSessionsDataTaskProvider;

  private Provider<DefaultDownloadKeysForUsers> defaultDownloadKeysForUsersProvider;

  private Provider<DefaultGetDevicesTask> defaultGetDevicesTaskProvider;

  private Provider<DefaultGetKeysBackupLastVersionTask> defaultGetKeysBackupLastVersionTaskProvider;

  private Provider<DefaultGetKeysBackupVersionTask> defaultGetKeysBackupVersionTaskProvider;

  private Provider<DefaultGetRoomSessionDataTask> defaultGetRoomSessionDataTaskProvider;

  private Provider<DefaultGetRoomSessionsDataTask> defaultGetRoomSessionsDataTaskProvider;

  private Provider<DefaultGetSessionsDataTask> defaultGetSessionsDataTaskProvider;

  private Provider<DefaultInitializeCrossSigningTask> defaultInitializeCrossSigningTaskProvider;

  private Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider;

  private Provider<DefaultPruneEventTask> defaultPruneEventTaskProvider;

  private Provider<DefaultSendToDeviceTask> defaultSendToDeviceTaskProvider;

  private Provider<DefaultStoreRoomSessionDataTask> defaultStoreRoomSessionDataTaskProvider;

  private Provider<DefaultStoreRoomSessionsDataTask> defaultStoreRoomSessionsDataTaskProvider;

  private Provider<DefaultStoreSessionsDataTask> defaultStoreSessionsDataTaskProvider;

  private Provider<DefaultUpdateKeysBackupVersionTask> defaultUpdateKeysBackupVersionTaskProvider;

  private Provider<DefaultUploadKeysTask> defaultUploadKeysTaskProvider;

  private Provider<DefaultUploadSignaturesTask> defaultUploadSignaturesTaskProvider;

  private Provider<DefaultUploadSigningKeysTask> defaultUploadSigningKeysTaskProvider;

  private Provider<DefaultVerificationService> defaultVerificationServiceProvider;

  private Provider<DeviceListManager> deviceListManagerProvider;

  private Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

  private Provider<EnsureOlmSessionsForUsersAction> ensureOlmSessionsForUsersActionProvider;

  private Provider<EventsPruner> eventsPrunerProvider;

  private Provider<GossipingWorkManager> gossipingWorkManagerProvider;

  private Provider<GroupSummaryUpdater> groupSummaryUpdaterProvider;

  private Provider<HomeserverAccessTokenProvider> homeserverAccessTokenProvider;

  private Provider<IncomingGossipingRequestManager> incomingGossipingRequestManagerProvider;

  private Provider<LocalEchoEventFactory> localEchoEventFactoryProvider;

  private Provider<LocalEchoRepository> localEchoRepositoryProvider;

  private Provider<MXMegolmDecryptionFactory> mXMegolmDecryptionFactoryProvider;

  private Provider<MXMegolmEncryptionFactory> mXMegolmEncryptionFactoryProvider;

  private Provider<MXOlmDecryptionFactory> mXOlmDecryptionFactoryProvider;

  private Provider<MXOlmDevice> mXOlmDeviceProvider;

  private Provider<MXOlmEncryptionFactory> mXOlmEncryptionFactoryProvider;

  private Provider<MarkdownParser> markdownParserProvider;

  private Provider<MatrixConfiguration> matrixConfigurationProvider;

  private Provider<MatrixCoroutineDispatchers> matrixCoroutineDispatchersProvider;

  private Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider;

  private Provider<MessageEncrypter> messageEncrypterProvider;

  /**
   * Builds every provider in dependency order. Each factory's create() keeps the provider objects
   * passed to it, so a field must be assigned before any line that passes it on. Reading it
   * earlier would hand null into that factory. Nothing is instantiated here; objects are created
   * only when get() is first called.
   */
  private void initialize(final MatrixComponent matrixComponentParam, final SessionParams sessionParamsParam) {
    // Every later line that needs a Context reads this field, so it must stay the first
    // assignment.
    this.contextProvider = new im_vector_matrix_android_internal_di_MatrixComponent_context(matrixComponentParam);
    // InstanceFactory returns this same SessionParams object on every get() and rejects a null
    // argument at this point.
    this.sessionParamsProvider = InstanceFactory.create(sessionParamsParam);
    this.providesCredentialsProvider = SessionModule_ProvidesCredentialsFactory.create(sessionParamsProvider);
    // Memoised so the session id is computed once. The work manager, file paths, access-token
    // lookup and gossiping managers all see the same value.
    this.providesSessionIdProvider = DoubleCheck.provider(SessionModule_ProvidesSessionIdFactory.create(providesCredentialsProvider));
    // Not scoped: each get() yields a new WorkManagerProvider built from the same context and
    // session id.
    this.workManagerProvider = WorkManagerProvider_Factory.create(contextProvider, providesSessionIdProvider);
    // One event bus per session. Every task below that takes providesEventBusProvider shares it.
    this.providesEventBusProvider = DoubleCheck.provider(SessionModule_ProvidesEventBusFactory.create());
    this.secretStoringUtilsProvider = SecretStoringUtils_Factory.create(contextProvider);
    this.realmKeysUtilsProvider = RealmKeysUtils_Factory.create(contextProvider, secretStoringUtilsProvider);
    this.providesUserIdProvider = DoubleCheck.provider(SessionModule_ProvidesUserIdFactory.create(providesCredentialsProvider));
    // Derived only from the memoised user id and memoised itself. The files dir, the session Realm
    // configuration and the crypto Realm configuration all key on this one value.
    this.providesUserMd5Provider = DoubleCheck.provider(SessionModule_ProvidesUserMd5Factory.create(providesUserIdProvider));
    // Not memoised: each get() recomputes the directory from the memoised user hash and session
    // id, so the result does not change within a session.
    this.providesFilesDirProvider = SessionModule_ProvidesFilesDirFactory.create(providesUserMd5Provider, providesSessionIdProvider, contextProvider);
    this.sessionRealmConfigurationFactoryProvider = SessionRealmConfigurationFactory_Factory.create(realmKeysUtilsProvider, providesFilesDirProvider, providesSessionIdProvider, providesUserMd5Provider, contextProvider);
    // Configuration of the session database. The crypto store uses
    // providesRealmConfigurationProvider2 instead; the two must not be swapped.
    this.providesRealmConfigurationProvider = DoubleCheck.provider(SessionModule_ProvidesRealmConfigurationFactory.create(sessionRealmConfigurationFactoryProvider));
    // Both Monarchy and its configuration are memoised, so every consumer of
    // providesMonarchyProvider works against the same session database.
    this.providesMonarchyProvider = DoubleCheck.provider(SessionModule_ProvidesMonarchyFactory.create(providesRealmConfigurationProvider));
    this.groupSummaryUpdaterProvider = GroupSummaryUpdater_Factory.create(workManagerProvider, providesSessionIdProvider, providesMonarchyProvider);
    this.defaultPruneEventTaskProvider = DefaultPruneEventTask_Factory.create(providesMonarchyProvider);
    // The raw (Provider) cast drops the generic type, so a provider of a concrete class can be
    // passed where the factory declares a differently typed provider. It compiles with only an
    // unchecked warning. A type that does not fit fails with ClassCastException where the value is
    // used, not here. The same holds for every raw cast below.
    this.eventsPrunerProvider = EventsPruner_Factory.create(providesRealmConfigurationProvider, (Provider) defaultPruneEventTaskProvider);
    this.olmManagerProvider = new im_vector_matrix_android_internal_di_MatrixComponent_olmManager(matrixComponentParam);
    this.providesDeviceIdProvider = SessionModule_ProvidesDeviceIdFactory.create(providesCredentialsProvider);
    this.moshiProvider = new im_vector_matrix_android_internal_di_MatrixComponent_moshi(matrixComponentParam);
    this.crossSigningKeysMapperProvider = CrossSigningKeysMapper_Factory.create(moshiProvider);
    // The crypto store migration needs the mapper, which needs the parent's Moshi; both must be
    // assigned before the crypto configuration below.
    this.realmCryptoStoreMigrationProvider = RealmCryptoStoreMigration_Factory.create(crossSigningKeysMapperProvider);
    // Crypto database configuration. It shares the files dir, user hash and RealmKeysUtils with
    // the session database but has its own migration. Memoised so the store and the migration run
    // against a single configuration.
    this.providesRealmConfigurationProvider2 = DoubleCheck.provider(CryptoModule_ProvidesRealmConfigurationFactory.create(providesFilesDirProvider, providesUserMd5Provider, realmCryptoStoreMigrationProvider, realmKeysUtilsProvider));
    // One crypto store per session. Most crypto objects below receive it through a raw cast, so
    // they all share this instance.
    this.realmCryptoStoreProvider = DoubleCheck.provider(RealmCryptoStore_Factory.create(providesRealmConfigurationProvider2, crossSigningKeysMapperProvider, providesCredentialsProvider));
    // Memoised over the memoised store: one olm device per session, used by signing, encryption,
    // decryption and key upload alike.
    this.mXOlmDeviceProvider = DoubleCheck.provider(MXOlmDevice_Factory.create((Provider) realmCryptoStoreProvider));
    this.myDeviceInfoHolderProvider = DoubleCheck.provider(MyDeviceInfoHolder_Factory.create(providesCredentialsProvider, (Provider) realmCryptoStoreProvider, mXOlmDeviceProvider));
    // No dependencies; memoised, so every consumer shares one instance.
    this.roomEncryptorsStoreProvider = DoubleCheck.provider(RoomEncryptorsStore_Factory.create());
    this.matrixConfigurationProvider = new im_vector_matrix_android_internal_di_MatrixComponent_matrixConfiguration(matrixComponentParam);
    this.providesMxCryptoConfigProvider = DoubleCheck.provider(SessionModule_ProvidesMxCryptoConfigFactory.create(matrixConfigurationProvider));
    this.syncTokenStoreProvider = SyncTokenStore_Factory.create(providesMonarchyProvider);
    this.okHttpClientProvider = new im_vector_matrix_android_internal_di_MatrixComponent_okHttpClient(matrixComponentParam);
    this.sessionParamsStoreProvider = new im_vector_matrix_android_internal_di_MatrixComponent_sessionParamsStore(matrixComponentParam);
    this.homeserverAccessTokenProvider = HomeserverAccessTokenProvider_Factory.create(providesSessionIdProvider, sessionParamsStoreProvider);
    // Built from the parent component's OkHttpClient and this session's access-token provider.
    // Memoised, so the Retrofit instance and both APIs derived from it share this one client.
    this.providesOkHttpClientProvider = DoubleCheck.provider(SessionModule_ProvidesOkHttpClientFactory.create(okHttpClientProvider, (Provider) homeserverAccessTokenProvider));
    this.retrofitFactoryProvider = RetrofitFactory_Factory.create(moshiProvider);
    // Retrofit is built once from the session client, the session params and the retrofit factory.
    // The crypto and room-keys APIs are each memoised on top of it.
    this.providesRetrofitProvider = DoubleCheck.provider(SessionModule_ProvidesRetrofitFactory.create(providesOkHttpClientProvider, sessionParamsProvider, retrofitFactoryProvider));
    this.providesCryptoAPIProvider = DoubleCheck.provider(CryptoModule_ProvidesCryptoAPIFactory.create(providesRetrofitProvider));
    this.defaultDownloadKeysForUsersProvider = DefaultDownloadKeysForUsers_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    this.matrixCoroutineDispatchersProvider = new im_vector_matrix_android_internal_di_MatrixComponent_matrixCoroutineDispatchers(matrixComponentParam);
    this.taskExecutorProvider = new im_vector_matrix_android_internal_di_MatrixComponent_taskExecutor(matrixComponentParam);
    // Memoised, but the key-download task it receives is unscoped, so each get() on that provider
    // yields a fresh task.
    this.deviceListManagerProvider = DoubleCheck.provider(DeviceListManager_Factory.create((Provider) realmCryptoStoreProvider, mXOlmDeviceProvider, syncTokenStoreProvider, providesCredentialsProvider, (Provider) defaultDownloadKeysForUsersProvider, matrixCoroutineDispatchersProvider, taskExecutorProvider));
    this.objectSignerProvider = ObjectSigner_Factory.create(providesCredentialsProvider, mXOlmDeviceProvider);
    this.mXOlmDecryptionFactoryProvider = MXOlmDecryptionFactory_Factory.create(mXOlmDeviceProvider, providesUserIdProvider);
    // Memoised: outgoing and incoming gossiping, megolm decryption, keys backup, cross-signing and
    // verification all receive this same scope.
    this.providesCryptoCoroutineScopeProvider = DoubleCheck.provider(CryptoModule_ProvidesCryptoCoroutineScopeFactory.create());
    this.gossipingWorkManagerProvider = DoubleCheck.provider(GossipingWorkManager_Factory.create(workManagerProvider));
    // Memoised, so megolm decryption, key import and verification share one outgoing request
    // manager.
    this.outgoingGossipingRequestManagerProvider = DoubleCheck.provider(OutgoingGossipingRequestManager_Factory.create(providesSessionIdProvider, (Provider) realmCryptoStoreProvider, matrixCoroutineDispatchersProvider, providesCryptoCoroutineScopeProvider, gossipingWorkManagerProvider));
    this.messageEncrypterProvider = MessageEncrypter_Factory.create(providesUserIdProvider, providesDeviceIdProvider, mXOlmDeviceProvider);
    this.defaultClaimOneTimeKeysForUsersDeviceProvider = DefaultClaimOneTimeKeysForUsersDevice_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    this.ensureOlmSessionsForDevicesActionProvider = EnsureOlmSessionsForDevicesAction_Factory.create(mXOlmDeviceProvider, (Provider) defaultClaimOneTimeKeysForUsersDeviceProvider);
    this.defaultSendToDeviceTaskProvider = DefaultSendToDeviceTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    // Not memoised. The room decryptor provider below is memoised, so it is built around one call
    // into this factory.
    this.mXMegolmDecryptionFactoryProvider = MXMegolmDecryptionFactory_Factory.create(providesUserIdProvider, mXOlmDeviceProvider, deviceListManagerProvider, outgoingGossipingRequestManagerProvider, messageEncrypterProvider, ensureOlmSessionsForDevicesActionProvider, (Provider) realmCryptoStoreProvider, (Provider) defaultSendToDeviceTaskProvider, matrixCoroutineDispatchersProvider, providesCryptoCoroutineScopeProvider);
    // Memoised. Key import and incoming gossiping share this one decryptor provider.
    this.roomDecryptorProvider = DoubleCheck.provider(RoomDecryptorProvider_Factory.create(mXOlmDecryptionFactoryProvider, mXMegolmDecryptionFactoryProvider));
    this.megolmSessionDataImporterProvider = MegolmSessionDataImporter_Factory.create(mXOlmDeviceProvider, roomDecryptorProvider, outgoingGossipingRequestManagerProvider, (Provider) realmCryptoStoreProvider);
    this.providesRoomKeysAPIProvider = DoubleCheck.provider(CryptoModule_ProvidesRoomKeysAPIFactory.create(providesRetrofitProvider));
    // These keys backup tasks are unscoped and identical in wiring: each get() builds a new task
    // over the same memoised room-keys API and event bus.
    this.defaultCreateKeysBackupVersionTaskProvider = DefaultCreateKeysBackupVersionTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultDeleteBackupTaskProvider = DefaultDeleteBackupTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultDeleteRoomSessionDataTaskProvider = DefaultDeleteRoomSessionDataTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultDeleteRoomSessionsDataTaskProvider = DefaultDeleteRoomSessionsDataTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultDeleteSessionsDataTaskProvider = DefaultDeleteSessionsDataTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultGetKeysBackupLastVersionTaskProvider = DefaultGetKeysBackupLastVersionTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultGetKeysBackupVersionTaskProvider = DefaultGetKeysBackupVersionTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultGetRoomSessionDataTaskProvider = DefaultGetRoomSessionDataTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultGetRoomSessionsDataTaskProvider = DefaultGetRoomSessionsDataTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultGetSessionsDataTaskProvider = DefaultGetSessionsDataTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultStoreRoomSessionDataTaskProvider = DefaultStoreRoomSessionDataTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultStoreRoomSessionsDataTaskProvider = DefaultStoreRoomSessionsDataTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultStoreSessionsDataTaskProvider = DefaultStoreSessionsDataTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    this.defaultUpdateKeysBackupVersionTaskProvider = DefaultUpdateKeysBackupVersionTask_Factory.create(providesRoomKeysAPIProvider, providesEventBusProvider);
    // One keys backup service per session. It takes every backup task provider above through raw
    // casts, plus the shared store, olm device, executor, dispatchers and crypto scope.
    this.defaultKeysBackupServiceProvider = DoubleCheck.provider(DefaultKeysBackupService_Factory.create(providesUserIdProvider, providesCredentialsProvider, (Provider) realmCryptoStoreProvider, mXOlmDeviceProvider, objectSignerProvider, megolmSessionDataImporterProvider, (Provider) defaultCreateKeysBackupVersionTaskProvider, (Provider) defaultDeleteBackupTaskProvider, (Provider) defaultDeleteRoomSessionDataTaskProvider, (Provider) defaultDeleteRoomSessionsDataTaskProvider, (Provider) defaultDeleteSessionsDataTaskProvider, (Provider) defaultGetKeysBackupLastVersionTaskProvider, (Provider) defaultGetKeysBackupVersionTaskProvider, (Provider) defaultGetRoomSessionDataTaskProvider, (Provider) defaultGetRoomSessionsDataTaskProvider, (Provider) defaultGetSessionsDataTaskProvider, (Provider) defaultStoreRoomSessionDataTaskProvider, (Provider) defaultStoreRoomSessionsDataTaskProvider, (Provider) defaultStoreSessionsDataTaskProvider, (Provider) defaultUpdateKeysBackupVersionTaskProvider, taskExecutorProvider, matrixCoroutineDispatchersProvider, providesCryptoCoroutineScopeProvider));
    this.defaultUploadKeysTaskProvider = DefaultUploadKeysTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    this.oneTimeKeysUploaderProvider = DoubleCheck.provider(OneTimeKeysUploader_Factory.create(providesCredentialsProvider, mXOlmDeviceProvider, objectSignerProvider, (Provider) defaultUploadKeysTaskProvider));
    this.incomingGossipingRequestManagerProvider = DoubleCheck.provider(IncomingGossipingRequestManager_Factory.create(providesSessionIdProvider, providesCredentialsProvider, (Provider) realmCryptoStoreProvider, providesMxCryptoConfigProvider, gossipingWorkManagerProvider, roomEncryptorsStoreProvider, roomDecryptorProvider, matrixCoroutineDispatchersProvider, providesCryptoCoroutineScopeProvider));
    // Takes the memoised keys backup service, so verification and backup act on the same service
    // instance.
    this.setDeviceVerificationActionProvider = SetDeviceVerificationAction_Factory.create((Provider) realmCryptoStoreProvider, providesUserIdProvider, defaultKeysBackupServiceProvider);
    this.resourcesProvider = new im_vector_matrix_android_internal_di_MatrixComponent_resources(matrixComponentParam);
    // SingleCheck memoises without locking. If several threads make the first get() at once, the
    // factory may run more than once and those callers may receive different instances. Later
    // calls return the stored one.
    this.stringProvider = SingleCheck.provider(StringProvider_Factory.create(resourcesProvider));
    // Unscoped: each get() builds a new MarkdownParser, and each RoomModule factory here calls its
    // module method again for a new parser and renderers.
    this.markdownParserProvider = MarkdownParser_Factory.create(RoomModule_ProvidesParserFactory.create(), RoomModule_ProvidesHtmlRendererFactory.create(), RoomModule_ProvidesTextContentRendererFactory.create());
    this.textPillsUtilsProvider = TextPillsUtils_Factory.create(MentionLinkSpecComparator_Factory.create());
    this.roomDisplayNameResolverProvider = RoomDisplayNameResolver_Factory.create(contextProvider, providesMonarchyProvider, providesUserIdProvider);
    this.roomAvatarResolverProvider = RoomAvatarResolver_Factory.create(providesMonarchyProvider, providesUserIdProvider);
    // DelegateFactory is an empty placeholder. Providers that need the crypto service can be built
    // before the service itself exists. Its get() throws IllegalStateException until a delegate is
    // set.
    this.defaultCryptoServiceProvider = new DelegateFactory<>();
    // Memoised and holding only the placeholder provider. The decryptor must not call get() on it
    // until the delegate has been set.
    this.timelineEventDecryptorProvider = DoubleCheck.provider(TimelineEventDecryptor_Factory.create(providesRealmConfigurationProvider, (Provider) defaultCryptoServiceProvider));
    // Unscoped. It reuses the memoised timeline decryptor, so all room summary updaters share one
    // decryptor.
    this.roomSummaryUpdaterProvider = RoomSummaryUpdater_Factory.create(providesUserIdProvider, roomDisplayNameResolverProvider, roomAvatarResolverProvider, timelineEventDecryptorProvider, providesEventBusProvider, providesMonarchyProvider);
    this.readReceiptsSummaryMapperProvider = ReadReceiptsSummaryMapper_Factory.create(providesRealmConfigurationProvider);
    this.timelineEventMapperProvider = TimelineEventMapper_Factory.create(readReceiptsSummaryMapperProvider);
    // Needs the room summary updater and timeline mapper above, so it must follow them.
    this.localEchoRepositoryProvider = LocalEchoRepository_Factory.create(providesMonarchyProvider, roomSummaryUpdaterProvider, providesEventBusProvider, timelineEventMapperProvider);
    // Needs the string provider, markdown parser, pills utils and local echo repository, all
    // assigned above.
    this.localEchoEventFactoryProvider = LocalEchoEventFactory_Factory.create(contextProvider, providesUserIdProvider, stringProvider, markdownParserProvider, textPillsUtilsProvider, taskExecutorProvider, localEchoRepositoryProvider);
    // The room-message verification transport sends through the local echo factory chain. It
    // therefore depends on everything from the room summary updater onward.
    this.verificationTransportRoomMessageFactoryProvider = VerificationTransportRoomMessageFactory_Factory.create(workManagerProvider, stringProvider, providesSessionIdProvider, providesUserIdProvider, providesDeviceIdProvider, localEchoEventFactoryProvider, taskExecutorProvider);
    // The to-device transport only needs the send-to-device task, device id and executor.
    this.verificationTransportToDeviceFactoryProvider = VerificationTransportToDeviceFactory_Factory.create((Provider) defaultSendToDeviceTaskProvider, providesDeviceIdProvider, taskExecutorProvider);
    this.defaultUploadSigningKeysTaskProvider = DefaultUploadSigningKeysTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    this.defaultUploadSignaturesTaskProvider = DefaultUploadSignaturesTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    // Uses the memoised device info holder and the two upload tasks defined just above.
    this.defaultInitializeCrossSigningTaskProvider = DefaultInitializeCrossSigningTask_Factory.create(providesUserIdProvider, mXOlmDeviceProvider, myDeviceInfoHolderProvider, (Provider) defaultUploadSigningKeysTaskProvider, (Provider) defaultUploadSignaturesTaskProvider);
    // Memoised. It shares the device list manager, executor, dispatchers, crypto scope and event
    // bus with the other crypto services.
    this.defaultCrossSigningServiceProvider = DoubleCheck.provider(DefaultCrossSigningService_Factory.create(providesUserIdProvider, (Provider) realmCryptoStoreProvider, deviceListManagerProvider, (Provider) defaultInitializeCrossSigningTaskProvider, (Provider) defaultUploadSignaturesTaskProvider, taskExecutorProvider, matrixCoroutineDispatchersProvider, providesCryptoCoroutineScopeProvider, providesEventBusProvider));
    // One verification service per session. It ties together both gossiping managers, the
    // cross-signing service, both transport factories and the shared crypto scope.
    this.defaultVerificationServiceProvider = DoubleCheck.provider(DefaultVerificationService_Factory.create(providesUserIdProvider, providesDeviceIdProvider, (Provider) realmCryptoStoreProvider, outgoingGossipingRequestManagerProvider, incomingGossipingRequestManagerProvider, myDeviceInfoHolderProvider, deviceListManagerProvider, setDeviceVerificationActionProvider, matrixCoroutineDispatchersProvider, verificationTransportRoomMessageFactoryProvider, verificationTransportToDeviceFactoryProvider, (Provider) defaultCrossSigningServiceProvider, providesCryptoCoroutineScopeProvider, taskExecutorProvider));
    this.warnOnUnknownDeviceRepositoryProvider = DoubleCheck.provider(WarnOnUnknownDeviceRepository_Factory.create());
    // Unscoped. It takes the memoised keys backup service and the unknown-device repository, so
    // every encryption factory instance shares them.
    this.mXMegolmEncryptionFactoryProvider = MXMegolmEncryptionFactory_Factory.create(mXOlmDeviceProvider, defaultKeysBackupServiceProvider, (Provider) realmCryptoStoreProvider, deviceListManagerProvider, ensureOlmSessionsForDevicesActionProvider, providesCredentialsProvider, (Provider) defaultSendToDeviceTaskProvider, messageEncrypterProvider, warnOnUnknownDeviceRepositoryProvider);
    // Built from the device-level action above; it must follow that assignment.
    this.ensureOlmSessionsForUsersActionProvider = EnsureOlmSessionsForUsersAction_Factory.create(mXOlmDeviceProvider, (Provider) realmCryptoStoreProvider, ensureOlmSessionsForDevicesActionProvider);
    // Unscoped. It uses the users-level action just assigned.
    this.mXOlmEncryptionFactoryProvider = MXOlmEncryptionFactory_Factory.create(mXOlmDeviceProvider, (Provider) realmCryptoStoreProvider, messageEncrypterProvider, deviceListManagerProvider, matrixCoroutineDispatchersProvider, ensureOlmSessionsForUsersActionProvider);
    this.defaultDeleteDeviceTaskProvider = DefaultDeleteDeviceTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    // Unlike the sibling tasks, it also takes the user id in addition to the crypto API and event
    // bus.
    this.defaultDeleteDeviceWithUserPasswordTaskProvider = DefaultDeleteDeviceWithUserPasswordTask_Factory.create(providesCryptoAPIProvider, providesUserIdProvider, providesEventBusProvider);
    this.defaultGetDevicesTaskProvider = DefaultGetDevicesTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
  }
}
