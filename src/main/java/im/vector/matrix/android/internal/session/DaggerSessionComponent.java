package im.vector.matrix.android.internal.session;
import android.content.res.Resources;

import com.squareup.moshi.Moshi;
import com.zhuinden.monarchy.Monarchy;

import im.vector.matrix.android.api.MatrixConfiguration;
import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig;
import im.vector.matrix.android.api.crypto.MXCryptoConfig;
import im.vector.matrix.android.internal.crypto.DeviceListManager;
import im.vector.matrix.android.internal.crypto.GossipingWorkManager;
import im.vector.matrix.android.internal.crypto.IncomingGossipingRequestManager;
import im.vector.matrix.android.internal.crypto.MXOlmDevice;
import im.vector.matrix.android.internal.crypto.MyDeviceInfoHolder;
import im.vector.matrix.android.internal.crypto.ObjectSigner;
import im.vector.matrix.android.internal.crypto.OneTimeKeysUploader;
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestManager;
import im.vector.matrix.android.internal.crypto.RoomDecryptorProvider;
import im.vector.matrix.android.internal.crypto.RoomEncryptorsStore;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForUsersAction;
import im.vector.matrix.android.internal.crypto.actions.MegolmSessionDataImporter;
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter;
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmDecryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmEncryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmDecryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmEncryptionFactory;
import im.vector.matrix.android.internal.crypto.api.CryptoApi;
import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultStoreRoomSessionDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultStoreRoomSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultStoreSessionsDataTask;
import im.vector.matrix.android.internal.crypto.keysbackup.tasks.DefaultUpdateKeysBackupVersionTask;
import im.vector.matrix.android.internal.crypto.secrets.DefaultSharedSecretStorageService;
import im.vector.matrix.android.internal.crypto.store.db.RealmCryptoStore;
import im.vector.matrix.android.internal.crypto.store.db.RealmCryptoStoreMigration;
import im.vector.matrix.android.internal.crypto.tasks.DefaultSendToDeviceTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultSetDeviceNameTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadKeysTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadSignaturesTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadSigningKeysTask;
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService;
import im.vector.matrix.android.internal.database.RealmKeysUtils;
import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper;
import im.vector.matrix.android.internal.database.mapper.RoomSummaryMapper;
import im.vector.matrix.android.internal.network.FallbackNetworkCallbackStrategy;
import im.vector.matrix.android.internal.network.NetworkCallbackStrategy;
import im.vector.matrix.android.internal.network.PreferredNetworkCallbackStrategy;
import im.vector.matrix.android.internal.network.RetrofitFactory;
import im.vector.matrix.android.internal.network.token.HomeserverAccessTokenProvider;
import im.vector.matrix.android.internal.session.account.AccountAPI;
import im.vector.matrix.android.internal.session.cache.ClearCacheTask;
import im.vector.matrix.android.internal.session.filter.FilterApi;
import im.vector.matrix.android.internal.session.group.GroupAPI;
import im.vector.matrix.android.internal.session.group.GroupSummaryUpdater;
import im.vector.matrix.android.internal.session.homeserver.CapabilitiesAPI;
import im.vector.matrix.android.internal.session.homeserver.HomeServerPinger;
import im.vector.matrix.android.internal.session.identity.IdentityAccessTokenProvider;
import im.vector.matrix.android.internal.session.identity.IdentityApiProvider;
import im.vector.matrix.android.internal.session.identity.db.RealmIdentityStore;
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManager;
import im.vector.matrix.android.internal.session.openid.OpenIdAPI;
import im.vector.matrix.android.internal.session.profile.DefaultUnbindThreePidsTask;
import im.vector.matrix.android.internal.session.profile.ProfileAPI;
import im.vector.matrix.android.internal.session.pushers.DefaultUpdatePushRuleActionsTask;
import im.vector.matrix.android.internal.session.pushers.DefaultUpdatePushRuleEnableStatusTask;
import im.vector.matrix.android.internal.session.pushers.PushRulesApi;
import im.vector.matrix.android.internal.session.pushers.PushersAPI;
import im.vector.matrix.android.internal.session.room.EventRelationsAggregationUpdater;
import im.vector.matrix.android.internal.session.room.RoomAPI;
import im.vector.matrix.android.internal.session.room.RoomAvatarResolver;
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater;
import im.vector.matrix.android.internal.session.room.create.RoomCreateEventLiveObserver;
import im.vector.matrix.android.internal.session.room.draft.DraftRepository;
import im.vector.matrix.android.internal.session.room.membership.RoomDisplayNameResolver;
import im.vector.matrix.android.internal.session.room.notification.DefaultSetRoomNotificationStateTask;
import im.vector.matrix.android.internal.session.room.prune.EventsPruner;
import im.vector.matrix.android.internal.session.room.read.DefaultSetReadMarkersTask;
import im.vector.matrix.android.internal.session.room.send.DefaultSendService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory;
import im.vector.matrix.android.internal.session.room.send.LocalEchoRepository;
import im.vector.matrix.android.internal.session.room.send.MarkdownParser;
import im.vector.matrix.android.internal.session.room.state.DefaultSendStateTask;
import im.vector.matrix.android.internal.session.room.state.DefaultStateService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.tags.DefaultTagsService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.timeline.DefaultTimelineService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.typing.DefaultSendTypingTask;
import im.vector.matrix.android.internal.session.room.typing.DefaultTypingService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.uploads.DefaultUploadsService_AssistedFactory;
import im.vector.matrix.android.internal.session.signout.DefaultSignInAgainTask;
import im.vector.matrix.android.internal.session.signout.DefaultSignOutService;
import im.vector.matrix.android.internal.session.signout.DefaultSignOutTask;
import im.vector.matrix.android.internal.session.signout.SignOutAPI;
import im.vector.matrix.android.internal.session.sync.DefaultSyncTask;
import im.vector.matrix.android.internal.session.sync.RoomSyncHandler;
import im.vector.matrix.android.internal.session.sync.SyncAPI;
import im.vector.matrix.android.internal.session.terms.DefaultTermsService;
import im.vector.matrix.android.internal.session.terms.TermsAPI;
import im.vector.matrix.android.internal.session.user.DefaultUserService;
import im.vector.matrix.android.internal.session.user.RealmUserStore;
import im.vector.matrix.android.internal.session.user.SearchUserAPI;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataAPI;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateBreadcrumbsTask;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateIgnoredUserIdsTask;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask;
import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetPostAPIMediator;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetService;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetURLFormatter;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.matrix.olm.OlmManager;

import retrofit2.Retrofit;

/**
 * Provider fields that supply the session's factories, tasks, APIs, stores and services
 * to the rest of the component.
 */
public final class DaggerSessionComponent implements SessionComponent {
    /**
     * Each field is a javax.inject.Provider, so callers must call get() to obtain a value. Whether
     * repeated get() calls return one shared instance or a new one is decided by how the binding
     * is scoped, not by anything in the field declaration.
     */
    private Provider<DefaultSession> defaultSessionProvider;

    private Provider<Resources> resourcesProvider;

    /**
     * The three keys-backup store tasks (sessions, room session, room sessions) have similar names
     * but distinct types, so a mix-up between them fails to compile.
     */
    private Provider<DefaultStoreSessionsDataTask> defaultStoreSessionsDataTaskProvider;

    private Provider<DefaultStoreRoomSessionDataTask> defaultStoreRoomSessionDataTaskProvider;

    private Provider<DefaultStoreRoomSessionsDataTask> defaultStoreRoomSessionsDataTaskProvider;

    private Provider<DefaultUpdateKeysBackupVersionTask> defaultUpdateKeysBackupVersionTaskProvider;

    /**
     * The field type is Provider<IdentityAccessTokenProvider>. get() returns the token provider
     * object itself, and a token has to be requested from that object in a second step.
     */
    private Provider<IdentityAccessTokenProvider> identityAccessTokenProvider;

    private Provider<Credentials> providesCredentialsProvider;

    private Provider<EventBus> providesEventBusProvider;

    private Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

    private Provider<EnsureOlmSessionsForUsersAction> ensureOlmSessionsForUsersActionProvider;

    private Provider<IntegrationManager> integrationManagerProvider;

    private Provider<OneTimeKeysUploader> oneTimeKeysUploaderProvider;

    private Provider<GossipingWorkManager> gossipingWorkManagerProvider;

    private Provider<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider;

    private Provider<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider;

    /**
     * This provider is typed by the NetworkCallbackStrategy interface and is separate from the
     * preferred and fallback providers above. Consumers that depend on the interface receive
     * whatever this binding supplies, not either concrete provider directly.
     */
    private Provider<NetworkCallbackStrategy> providesNetworkCallbackStrategyProvider;

    private Provider<GroupSummaryUpdater> groupSummaryUpdaterProvider;

    private Provider<RoomSyncHandler> roomSyncHandlerProvider;

    /**
     * This is one of four Provider<String> fields: session id, user id, user md5 and device id.
     * The compiler cannot tell them apart, so passing one where another is expected still compiles
     * but hands out the wrong identifier.
     */
    private Provider<String> providesSessionIdProvider;

    private Provider<MatrixCoroutineDispatchers> matrixCoroutineDispatchersProvider;

    /**
     * The crypto coroutine scope is a separate binding from the dispatchers provider above. Work
     * launched through it follows this scope rather than the dispatchers alone.
     */
    private Provider<CoroutineScope> providesCryptoCoroutineScopeProvider;

    /**
     * This provider supplies MXCryptoConfig, the crypto settings type from the public API package,
     * for use by the crypto classes in this component.
     */
    private Provider<MXCryptoConfig> providesMxCryptoConfigProvider;

    private Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider;

    /**
     * get() returns the RoomDecryptorProvider instance. Decryptors are then requested from that
     * object.
     */
    private Provider<RoomDecryptorProvider> roomDecryptorProvider;

    private Provider<MessageEncrypter> messageEncrypterProvider;

    private Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider;

    private Provider<IncomingGossipingRequestManager> incomingGossipingRequestManagerProvider;

    private Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider;

    private Provider<RoomCreateEventLiveObserver> roomCreateEventLiveObserverProvider;

    private Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;

    private Provider<RoomSummaryMapper> roomSummaryMapperProvider;

    private Provider<HomeServerConnectionConfig> providesHomeServerConnectionConfigProvider;

    private Provider<DefaultSharedSecretStorageService> defaultSharedSecretStorageServiceProvider;

    private Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider;

    private Provider<DraftRepository> draftRepositoryProvider;

    private Provider<Monarchy> providesMonarchyProvider;

    private Provider<MatrixConfiguration> matrixConfigurationProvider;

    /**
     * The user id shares the String type with the session id, user md5 and device id providers.
     * Keep each consumer wired to this exact field.
     */
    private Provider<String> providesUserIdProvider;

    private Provider<RoomAvatarResolver> roomAvatarResolverProvider;

    private Provider<RoomDisplayNameResolver> roomDisplayNameResolverProvider;

    private Provider<DirectChatsHelper> directChatsHelperProvider;

    private Provider<ObjectSigner> objectSignerProvider;

    private Provider<RealmKeysUtils> realmKeysUtilsProvider;

    private Provider<MXOlmDevice> mXOlmDeviceProvider;

    private Provider<DeviceListManager> deviceListManagerProvider;

    /**
     * There are three OkHttpClient providers here (226, 234, 236), and they are not
     * interchangeable by type. Pick the field by name when wiring a consumer.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<RetrofitFactory> retrofitFactoryProvider;

    private Provider<Retrofit> providesRetrofitProvider;

    /**
     * get() yields the HomeserverAccessTokenProvider, not a token. The name ends in "Provider"
     * only once, even though two provider layers are involved.
     */
    private Provider<HomeserverAccessTokenProvider> homeserverAccessTokenProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * This field differs from providesOkHttpClientProvider only by the trailing 2. Both supply
     * OkHttpClient, so a mix-up between them is not caught at compile time.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider2;

    private Provider<CapabilitiesAPI> providesCapabilitiesAPIProvider;

    private Provider<HomeServerPinger> homeServerPingerProvider;

    private Provider<Moshi> moshiProvider;

    private Provider<OlmManager> olmManagerProvider;

    private Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider;

    /**
     * The room keys backup API and the crypto API have separate providers, even though both are
     * retrofit interfaces.
     */
    private Provider<RoomKeysApi> providesRoomKeysAPIProvider;

    private Provider<CryptoApi> providesCryptoAPIProvider;

    private Provider<ClearCacheTask> providesClearCacheTaskProvider;

    /**
     * This is the second ClearCacheTask provider. It has the same type as the field above, so only
     * the field name decides which binding a consumer receives.
     */
    private Provider<ClearCacheTask> providesClearCacheTaskProvider2;

    /**
     * These three File providers (cache dir, external files dir, files dir) share one type.
     * Handing the wrong one to a consumer compiles but places data in a different directory.
     */
    private Provider<File> providesCacheDirProvider;

    private Provider<File> externalFilesDirProvider;

    private Provider<File> providesFilesDirProvider;

    private Provider<SearchUserAPI> providesSearchUserAPIProvider;

    private Provider<RealmUserStore> realmUserStoreProvider;

    private Provider<RealmIdentityStore> realmIdentityStoreProvider;

    /**
     * This is one of three RealmConfiguration providers. Each store has to be given its own
     * configuration field, because the shared type allows any of them to be passed.
     */
    private Provider<RealmConfiguration> providesIdentityRealmConfigurationProvider;

    /**
     * This is a String like the user id it is named after, so the type system does not stop the
     * two from being swapped.
     */
    private Provider<String> providesUserMd5Provider;

    private Provider<RealmConfiguration> providesRealmConfigurationProvider;

    /**
     * This field differs from providesRealmConfigurationProvider only by the suffix 2. Both supply
     * a RealmConfiguration.
     */
    private Provider<RealmConfiguration> providesRealmConfigurationProvider2;

    private Provider<DefaultUpdateUserAccountDataTask> defaultUpdateUserAccountDataTaskProvider;

    private Provider<DefaultUpdateBreadcrumbsTask> defaultUpdateBreadcrumbsTaskProvider;

    private Provider<DefaultUpdateIgnoredUserIdsTask> defaultUpdateIgnoredUserIdsTaskProvider;

    private Provider<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider;

    /**
     * The device id is another Provider<String>. The name is the only thing separating it from the
     * session, user and md5 providers.
     */
    private Provider<String> providesDeviceIdProvider;

    private Provider<RealmCryptoStore> realmCryptoStoreProvider;

    private Provider<OpenIdAPI> providesOpenIdAPIProvider;

    private Provider<SyncAPI> providesSyncAPIProvider;

    private Provider<FilterApi> providesFilterApiProvider;

    private Provider<RoomAPI> providesRoomAPIProvider;

    private Provider<AccountDataAPI> providesAccountDataAPIProvider;

    private Provider<ProfileAPI> providesProfileAPIProvider;

    private Provider<DefaultUnbindThreePidsTask> defaultUnbindThreePidsTaskProvider;

    private Provider<AccountAPI> providesAccountAPIProvider;

    private Provider<GroupAPI> providesGroupAPIProvider;

    /**
     * get() returns the IdentityApiProvider, not an API instance.
     */
    private Provider<IdentityApiProvider> identityApiProvider;

    private Provider<PushersAPI> providesPushersAPIProvider;

    private Provider<DefaultUpdatePushRuleEnableStatusTask> defaultUpdatePushRuleEnableStatusTaskProvider;

    private Provider<DefaultUpdatePushRuleActionsTask> defaultUpdatePushRuleActionsTaskProvider;

    private Provider<PushRulesApi> providesPushRulesApiProvider;

    private Provider<DefaultSignOutTask> defaultSignOutTaskProvider;

    private Provider<SignOutAPI> providesSignOutAPIProvider;

    /**
     * The olm and megolm encryption and decryption factories each have their own provider. Each
     * factory is fetched through get() rather than by direct construction.
     */
    private Provider<MXOlmEncryptionFactory> mXOlmEncryptionFactoryProvider;

    private Provider<MXOlmDecryptionFactory> mXOlmDecryptionFactoryProvider;

    private Provider<MXMegolmEncryptionFactory> mXMegolmEncryptionFactoryProvider;

    private Provider<MXMegolmDecryptionFactory> mXMegolmDecryptionFactoryProvider;

    private Provider<DefaultWidgetURLFormatter> defaultWidgetURLFormatterProvider;

    private Provider<DefaultWidgetPostAPIMediator> defaultWidgetPostAPIMediatorProvider;

    private Provider<DefaultWidgetService> defaultWidgetServiceProvider;

    private Provider<DefaultVerificationService> defaultVerificationServiceProvider;

    private Provider<DefaultSignInAgainTask> defaultSignInAgainTaskProvider;

    private Provider<DefaultSignOutService> defaultSignOutServiceProvider;

    private Provider<DefaultTermsService> defaultTermsServiceProvider;

    private Provider<TermsAPI> providesTermsAPIProvider;

    private Provider<DefaultUserService> defaultUserServiceProvider;

    private Provider<EventsPruner> eventsPrunerProvider;

    private Provider<EventRelationsAggregationUpdater> eventRelationsAggregationUpdaterProvider;

    private Provider<DefaultSetReadMarkersTask> defaultSetReadMarkersTaskProvider;

    private Provider<DefaultSyncTask> defaultSyncTaskProvider;

    private Provider<DefaultSetDeviceNameTask> defaultSetDeviceNameTaskProvider;

    private Provider<DefaultSendToDeviceTask> defaultSendToDeviceTaskProvider;

    private Provider<DefaultUploadSignaturesTask> defaultUploadSignaturesTaskProvider;

    private Provider<DefaultUploadSigningKeysTask> defaultUploadSigningKeysTaskProvider;

    private Provider<DefaultUploadKeysTask> defaultUploadKeysTaskProvider;

    private Provider<LocalEchoRepository> localEchoRepositoryProvider;

    /**
     * The *_AssistedFactory providers supply factories, not services. Per-room services come from
     * calling the factory obtained through get().
     */
    private Provider<DefaultTagsService_AssistedFactory> defaultTagsService_AssistedFactoryProvider;

    private Provider<DefaultSendStateTask> defaultSendStateTaskProvider;

    private Provider<DefaultStateService_AssistedFactory> defaultStateService_AssistedFactoryProvider;

    private Provider<DefaultTypingService_AssistedFactory> defaultTypingService_AssistedFactoryProvider;

    private Provider<DefaultSendTypingTask> defaultSendTypingTaskProvider;

    private Provider<DefaultTimelineService_AssistedFactory> defaultTimelineService_AssistedFactoryProvider;

    private Provider<MarkdownParser> markdownParserProvider;

    private Provider<LocalEchoEventFactory> localEchoEventFactoryProvider;

    /**
     * The send-service factory is supplied here, not a DefaultSendService. Obtain the factory with
     * get() and create the service through it.
     */
    private Provider<DefaultSendService_AssistedFactory> defaultSendService_AssistedFactoryProvider;

    private Provider<DefaultUploadsService_AssistedFactory> defaultUploadsService_AssistedFactoryProvider;

    private Provider<DefaultSetRoomNotificationStateTask> defaultSetRoomNotificationStateTaskProvider;
}
