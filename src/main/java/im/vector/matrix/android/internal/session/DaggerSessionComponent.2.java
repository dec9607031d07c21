package im.vector.matrix.android.internal.session;

import com.zhuinden.monarchy.Monarchy;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig;
import im.vector.matrix.android.api.auth.data.SessionParams;
import im.vector.matrix.android.internal.SessionManager;
import im.vector.matrix.android.internal.auth.SessionParamsStore;
import im.vector.matrix.android.internal.crypto.DefaultCryptoService;
import im.vector.matrix.android.internal.crypto.MXOlmDevice;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter;
import im.vector.matrix.android.internal.crypto.actions.SetDeviceVerificationAction;
import im.vector.matrix.android.internal.crypto.api.CryptoApi;
import im.vector.matrix.android.internal.crypto.crosssigning.ShieldTrustUpdater;
import im.vector.matrix.android.internal.crypto.repository.WarnOnUnknownDeviceRepository;
import im.vector.matrix.android.internal.crypto.tasks.DefaultClaimOneTimeKeysForUsersDevice;
import im.vector.matrix.android.internal.crypto.tasks.DefaultEncryptEventTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultSendToDeviceTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultSendVerificationMessageTask;
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService;
import im.vector.matrix.android.internal.crypto.verification.VerificationMessageLiveObserver;
import im.vector.matrix.android.internal.crypto.verification.VerificationTransportRoomMessageFactory;
import im.vector.matrix.android.internal.crypto.verification.VerificationTransportToDeviceFactory;
import im.vector.matrix.android.internal.database.LiveEntityObserver;
import im.vector.matrix.android.internal.database.SessionRealmConfigurationFactory;
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper;
import im.vector.matrix.android.internal.di.MatrixComponent;
import im.vector.matrix.android.internal.di.WorkManagerProvider;
import im.vector.matrix.android.internal.network.RetrofitFactory;
import im.vector.matrix.android.internal.session.content.DefaultContentUrlResolver;
import im.vector.matrix.android.internal.session.content.FileUploader;
import im.vector.matrix.android.internal.session.filter.DefaultFilterRepository;
import im.vector.matrix.android.internal.session.group.DefaultGetGroupDataTask;
import im.vector.matrix.android.internal.session.group.GroupAPI;
import im.vector.matrix.android.internal.session.homeserver.CapabilitiesAPI;
import im.vector.matrix.android.internal.session.homeserver.DefaultGetHomeServerCapabilitiesTask;
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManagerConfigExtractor;
import im.vector.matrix.android.internal.session.notification.DefaultProcessEventForPushTask;
import im.vector.matrix.android.internal.session.notification.DefaultPushRuleService;
import im.vector.matrix.android.internal.session.pushers.DefaultConditionResolver;
import im.vector.matrix.android.internal.session.pushers.PushersAPI;
import im.vector.matrix.android.internal.session.pushers.PushersModule_ProvidesPushersAPIFactory;
import im.vector.matrix.android.internal.session.room.DefaultRoomGetter;
import im.vector.matrix.android.internal.session.room.RoomAPI;
import im.vector.matrix.android.internal.session.room.RoomAvatarResolver;
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater;
import im.vector.matrix.android.internal.session.room.membership.RoomDisplayNameResolver;
import im.vector.matrix.android.internal.session.room.membership.RoomMemberEventHandler;
import im.vector.matrix.android.internal.session.room.send.LocalEchoUpdater;
import im.vector.matrix.android.internal.session.room.send.pills.TextPillsUtils;
import im.vector.matrix.android.internal.session.room.state.StateEventDataSource;
import im.vector.matrix.android.internal.session.room.timeline.TimelineEventDecryptor;
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon;
import im.vector.matrix.android.internal.session.room.timeline.TokenChunkEventPersistor;
import im.vector.matrix.android.internal.session.room.tombstone.RoomTombstoneEventLiveObserver;
import im.vector.matrix.android.internal.session.securestorage.SecretStoringUtils;
import im.vector.matrix.android.internal.session.sync.CryptoSyncHandler;
import im.vector.matrix.android.internal.session.sync.DefaultSyncTask;
import im.vector.matrix.android.internal.session.sync.GroupSyncHandler;
import im.vector.matrix.android.internal.session.sync.ReadReceiptHandler;
import im.vector.matrix.android.internal.session.sync.RoomFullyReadHandler;
import im.vector.matrix.android.internal.session.sync.RoomSyncHandler;
import im.vector.matrix.android.internal.session.sync.RoomTagHandler;
import im.vector.matrix.android.internal.session.sync.SyncAPI;
import im.vector.matrix.android.internal.session.sync.SyncResponseHandler;
import im.vector.matrix.android.internal.session.sync.SyncTaskSequencer;
import im.vector.matrix.android.internal.session.sync.SyncTokenStore;
import im.vector.matrix.android.internal.session.sync.UserAccountDataSyncHandler;
import im.vector.matrix.android.internal.session.sync.job.SyncThread;
import im.vector.matrix.android.internal.session.user.RealmUserStore;
import im.vector.matrix.android.internal.session.user.UserDataSource;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataAPI;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataModule_ProvidesAccountDataAPIFactory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask;
import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper;
import im.vector.matrix.android.internal.session.widgets.WidgetDependenciesHolder;
import im.vector.matrix.android.internal.session.widgets.WidgetManager;
import im.vector.matrix.android.internal.session.widgets.WidgetPostMessageAPIProvider;
import im.vector.matrix.android.internal.session.widgets.WidgetsAPIProvider;
import im.vector.matrix.android.internal.session.widgets.helper.WidgetFactory;
import im.vector.matrix.android.internal.session.widgets.token.ScalarTokenStore;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.StringProvider;
import im.vector.matrix.android.internal.wellknown.DefaultGetWellknownTask;

import io.realm.RealmConfiguration;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Implements SessionComponent for one SessionParams. Objects held in the Provider fields are
 * fetched through get(). Objects built by the private get methods below are constructed anew on
 * every call, so two callers never share such an instance.
 */
public final class DaggerSessionComponent implements SessionComponent {
  /**
   * Read by the get methods for the Android context and the Moshi instance. Both are checked for
   * null on every use.
   */
  private final MatrixComponent matrixComponent;

  /**
   * Kept so that the credentials, device id and home server connection config can be derived on
   * demand. They are not stored separately.
   */
  private final SessionParams sessionParams;

  /**
   * The provider fields are not final and are assigned after construction starts. The get methods
   * call get() on them directly, so they must all be set before any get method runs.
   */
  private Provider<EventBus> providesEventBusProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<String> providesSessionIdProvider;

  private Provider<SessionParams> sessionParamsProvider;

  private Provider<SessionParamsStore> sessionParamsStoreProvider;

  private Provider<String> providesUserIdProvider;

  private Provider<SessionRealmConfigurationFactory> sessionRealmConfigurationFactoryProvider;

  private Provider<RealmConfiguration> providesRealmConfigurationProvider;

  private Provider<Monarchy> providesMonarchyProvider;

  private Provider<StateEventDataSource> stateEventDataSourceProvider;

  private Provider<SyncTokenStore> syncTokenStoreProvider;

  private Provider<DefaultInitialSyncProgressService> defaultInitialSyncProgressServiceProvider;

  private Provider<DefaultPushRuleService> defaultPushRuleServiceProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<SecretStoringUtils> secretStoringUtilsProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<TaskExecutor> taskExecutorProvider;

  private Provider<MXOlmDevice> mXOlmDeviceProvider;

  private Provider<SetDeviceVerificationAction> setDeviceVerificationActionProvider;

  private Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDeviceRepositoryProvider;

  private Provider<DefaultCryptoService> defaultCryptoServiceProvider;

  private Provider<CryptoApi> providesCryptoAPIProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<SyncAPI> providesSyncAPIProvider;

  private Provider<SyncTaskSequencer> syncTaskSequencerProvider;

  private Provider<SyncThread> syncThreadProvider;

  private Provider<CapabilitiesAPI> providesCapabilitiesAPIProvider;

  private Provider<GroupAPI> providesGroupAPIProvider;

  private Provider<TimelineEventMapper> timelineEventMapperProvider;

  private Provider<TimelineEventDecryptor> timelineEventDecryptorProvider;

  private Provider<ShieldTrustUpdater> shieldTrustUpdaterProvider;

  private Provider<DefaultVerificationService> defaultVerificationServiceProvider;

  private Provider<VerificationMessageLiveObserver> verificationMessageLiveObserverProvider;

  private Provider<VerificationTransportRoomMessageFactory> verificationTransportRoomMessageFactoryProvider;

  private Provider<VerificationTransportToDeviceFactory> verificationTransportToDeviceFactoryProvider;

  private Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider;

  private Provider<RoomTombstoneEventLiveObserver> roomTombstoneEventLiveObserverProvider;

  private Provider<Set<LiveEntityObserver>> setOfLiveEntityObserverProvider;

  private Provider<DefaultRoomGetter> defaultRoomGetterProvider;

  private Provider<RoomAPI> providesRoomAPIProvider;

  private Provider<SyncResponseHandler> syncResponseHandlerProvider;

  private Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider;

  private Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider;

  private Provider<WidgetManager> widgetManagerProvider;

  private Provider<WidgetFactory> widgetFactoryProvider;

  private Provider<WidgetPostMessageAPIProvider> widgetPostMessageAPIProvider;

  private Provider<ScalarTokenStore> scalarTokenStoreProvider;

  /**
   * This is a separate field from okHttpClientProvider. FileUploader reads this one, while the
   * well-known task reads the other, so rewiring one leaves the other unchanged.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<WidgetDependenciesHolder> widgetDependenciesHolderProvider;

  private Provider<WorkManagerProvider> workManagerProvider;

  private Provider<WidgetsAPIProvider> widgetsAPIProvider;

  private Provider<TextPillsUtils> textPillsUtilsProvider;

  /**
   * The two final fields are stored before the initialize steps run. The steps then run in a fixed
   * order. Nothing reads the provider fields until the constructor returns, so changing the order
   * only matters within the initialize steps themselves.
   */
  private DaggerSessionComponent(MatrixComponent matrixComponentParam,
      SessionParams sessionParamsParam) {
    this.matrixComponent = matrixComponentParam;
    this.sessionParams = sessionParamsParam;
    initialize(matrixComponentParam, sessionParamsParam);
    initialize2(matrixComponentParam, sessionParamsParam);
    initialize3(matrixComponentParam, sessionParamsParam);
  }

  /**
   * The constructor is private, so this is the only way to obtain an instance from outside.
   */
  public static SessionComponent.Factory factory() {
    return new Factory();
  }

  private DefaultFilterRepository getDefaultFilterRepository() {
    return new DefaultFilterRepository(providesMonarchyProvider.get());
  }

  private RoomDisplayNameResolver getRoomDisplayNameResolver() {
    // checkNotNull throws NullPointerException with this message if the MatrixComponent returns a
    // null context. This happens here, when the resolver is built, rather than later inside it.
    return new RoomDisplayNameResolver(Preconditions.checkNotNull(matrixComponent.context(), "Cannot return null from a non-@Nullable component method"), providesMonarchyProvider.get(), providesUserIdProvider.get());
  }

  private RoomAvatarResolver getRoomAvatarResolver() {
    return new RoomAvatarResolver(providesMonarchyProvider.get(), providesUserIdProvider.get());
  }

  private RoomSummaryUpdater getRoomSummaryUpdater() {
    // The decryptor is wrapped in a Lazy. Its provider is not called while the updater is built,
    // but on the first get() of that Lazy, and the result is kept for later calls. Each updater
    // gets its own Lazy.
    return new RoomSummaryUpdater(providesUserIdProvider.get(), getRoomDisplayNameResolver(), getRoomAvatarResolver(), DoubleCheck.lazy(timelineEventDecryptorProvider), providesEventBusProvider.get(), providesMonarchyProvider.get());
  }

  private RoomSyncHandler getRoomSyncHandler() {
    // ReadReceiptHandler, RoomTagHandler, RoomFullyReadHandler and RoomMemberEventHandler are
    // created with new on every call, so no state carries over between handler instances.
    return new RoomSyncHandler(new ReadReceiptHandler(), getRoomSummaryUpdater(), new RoomTagHandler(), new RoomFullyReadHandler(), defaultCryptoServiceProvider.get(), new RoomMemberEventHandler(), providesUserIdProvider.get(), providesEventBusProvider.get());
  }

  private DirectChatsHelper getDirectChatsHelper() {
    return new DirectChatsHelper(providesRealmConfigurationProvider.get());
  }

  private AccountDataAPI getAccountDataAPI() {
    // A new API object is made from the current Retrofit on each call. Account data and pushers
    // both use providesRetrofitProvider, so they share its base configuration.
    return AccountDataModule_ProvidesAccountDataAPIFactory.providesAccountDataAPI(providesRetrofitProvider.get());
  }

  private DefaultUpdateUserAccountDataTask getDefaultUpdateUserAccountDataTask() {
    return new DefaultUpdateUserAccountDataTask(getAccountDataAPI(), providesUserIdProvider.get(), providesEventBusProvider.get());
  }

  private UserAccountDataSyncHandler getUserAccountDataSyncHandler() {
    return new UserAccountDataSyncHandler(providesMonarchyProvider.get(), providesUserIdProvider.get(), getDirectChatsHelper(), getDefaultUpdateUserAccountDataTask());
  }

  private CryptoSyncHandler getCryptoSyncHandler() {
    return new CryptoSyncHandler(defaultCryptoServiceProvider.get(), defaultVerificationServiceProvider.get());
  }

  private DefaultConditionResolver getDefaultConditionResolver() {
    return new DefaultConditionResolver(defaultRoomGetterProvider.get(), providesUserIdProvider.get());
  }

  private DefaultProcessEventForPushTask getDefaultProcessEventForPushTask() {
    return new DefaultProcessEventForPushTask(defaultPushRuleServiceProvider.get(), getDefaultConditionResolver(), providesUserIdProvider.get());
  }

  private SyncResponseHandler getSyncResponseHandler() {
    // Each call builds a complete new tree of sync handlers, push-rule condition resolver and
    // account data task. Only the provider-backed services, such as crypto, push rules and initial
    // sync progress, are shared with other callers.
    return new SyncResponseHandler(providesMonarchyProvider.get(), getRoomSyncHandler(), getUserAccountDataSyncHandler(), new GroupSyncHandler(), getCryptoSyncHandler(), defaultCryptoServiceProvider.get(), syncTokenStore(), getDefaultProcessEventForPushTask(), defaultPushRuleServiceProvider.get(), defaultInitialSyncProgressServiceProvider.get());
  }

  private RetrofitFactory getRetrofitFactory() {
    // A new RetrofitFactory is made per call. It fails with NullPointerException if moshi()
    // returns null.
    return new RetrofitFactory(Preconditions.checkNotNull(matrixComponent.moshi(), "Cannot return null from a non-@Nullable component method"));
  }

  private DefaultGetWellknownTask getDefaultGetWellknownTask() {
    // The OkHttpClient is not requested until the Lazy is first dereferenced inside the task.
    // Building the task therefore never forces the client to be created.
    return new DefaultGetWellknownTask(DoubleCheck.lazy(okHttpClientProvider), getRetrofitFactory());
  }

  private DefaultGetHomeServerCapabilitiesTask getDefaultGetHomeServerCapabilitiesTask() {
    return new DefaultGetHomeServerCapabilitiesTask(providesCapabilitiesAPIProvider.get(), providesMonarchyProvider.get(), providesEventBusProvider.get(), getDefaultGetWellknownTask(), new IntegrationManagerConfigExtractor(), providesUserIdProvider.get());
  }

  private RealmUserStore getRealmUserStore() {
    return new RealmUserStore(providesMonarchyProvider.get());
  }

  private DefaultSyncTask getDefaultSyncTask() {
    // Every sync task gets its own SyncResponseHandler, filter repository, capabilities task and
    // user store. The SyncTaskSequencer comes from a provider, so one sequencer can be shared
    // across tasks.
    return new DefaultSyncTask(providesSyncAPIProvider.get(), providesUserIdProvider.get(), getDefaultFilterRepository(), getSyncResponseHandler(), defaultInitialSyncProgressServiceProvider.get(), syncTokenStore(), getDefaultGetHomeServerCapabilitiesTask(), getRealmUserStore(), syncTaskSequencerProvider.get(), providesEventBusProvider.get());
  }

  private LocalEchoUpdater getLocalEchoUpdater() {
    return new LocalEchoUpdater(providesMonarchyProvider.get());
  }

  private WorkManagerProvider getWorkManagerProvider() {
    // Both the context check and the session id lookup happen on every call. Each
    // TimelineSendEventWorkCommon ends up with its own WorkManagerProvider, which is separate from
    // the workManagerProvider field.
    return new WorkManagerProvider(Preconditions.checkNotNull(matrixComponent.context(), "Cannot return null from a non-@Nullable component method"), providesSessionIdProvider.get());
  }

  private TimelineSendEventWorkCommon getTimelineSendEventWorkCommon() {
    return new TimelineSendEventWorkCommon(getWorkManagerProvider());
  }

  private DefaultGetGroupDataTask getDefaultGetGroupDataTask() {
    return new DefaultGetGroupDataTask(providesGroupAPIProvider.get(), providesMonarchyProvider.get(), providesEventBusProvider.get());
  }

  private HomeServerConnectionConfig getHomeServerConnectionConfig() {
    // Derived from sessionParams on every call and not cached. Each content URL resolver, and
    // through it each FileUploader, gets its own config object.
    return SessionModule_ProvidesHomeServerConnectionConfigFactory.providesHomeServerConnectionConfig(sessionParams);
  }

  private DefaultContentUrlResolver getDefaultContentUrlResolver() {
    return new DefaultContentUrlResolver(getHomeServerConnectionConfig());
  }

  private FileUploader getFileUploader() {
    // moshi() is checked for null a second time here. A null Moshi therefore fails the
    // FileUploader construction even though the content URL resolver was built first.
    return new FileUploader(providesOkHttpClientProvider.get(), providesEventBusProvider.get(), getDefaultContentUrlResolver(), Preconditions.checkNotNull(matrixComponent.moshi(), "Cannot return null from a non-@Nullable component method"));
  }

  private PushersAPI getPushersAPI() {
    return PushersModule_ProvidesPushersAPIFactory.providesPushersAPI(providesRetrofitProvider.get());
  }

  private DefaultEncryptEventTask getDefaultEncryptEventTask() {
    return new DefaultEncryptEventTask(getLocalEchoUpdater());
  }

  private DefaultSendVerificationMessageTask getDefaultSendVerificationMessageTask() {
    // getLocalEchoUpdater is called twice along this path: once directly and once through
    // getDefaultEncryptEventTask. The send task and its encrypt task therefore hold two distinct
    // LocalEchoUpdater instances over the same Monarchy.
    return new DefaultSendVerificationMessageTask(getLocalEchoUpdater(), getDefaultEncryptEventTask(), providesRoomAPIProvider.get(), providesEventBusProvider.get());
  }

  private DefaultSendToDeviceTask getDefaultSendToDeviceTask() {
    return new DefaultSendToDeviceTask(providesCryptoAPIProvider.get(), providesEventBusProvider.get());
  }

  private Credentials getCredentials() {
    // Credentials are rebuilt from sessionParams on each call. The device id below depends on
    // them, so any change to sessionParams handling affects the identity used for message
    // encryption.
    return SessionModule_ProvidesCredentialsFactory.providesCredentials(sessionParams);
  }

  private String getDeviceIdString() {
    // This is the chain from sessionParams to credentials to device id. It is recomputed every
    // time a MessageEncrypter is built.
    return SessionModule.providesDeviceId(getCredentials());
  }

  private MessageEncrypter getMessageEncrypter() {
    // The sender identity is the session's user id and device id. The MXOlmDevice comes from a
    // provider, so encrypters can share it.
    return new MessageEncrypter(providesUserIdProvider.get(), getDeviceIdString(), mXOlmDeviceProvider.get());
  }

  private DefaultClaimOneTimeKeysForUsersDevice getDefaultClaimOneTimeKeysForUsersDevice() {
    return new DefaultClaimOneTimeKeysForUsersDevice(providesCryptoAPIProvider.get(), providesEventBusProvider.get());
  }

  private EnsureOlmSessionsForDevicesAction getEnsureOlmSessionsForDevicesAction() {
    // Both the action and its claim task share the single MXOlmDevice from the provider. The claim
    // task is new per action and uses providesCryptoAPIProvider, the same API as the
    // send-to-device task.
    return new EnsureOlmSessionsForDevicesAction(mXOlmDeviceProvider.get(), getDefaultClaimOneTimeKeysForUsersDevice());
  }
}
