/*
 * Assembles, from a parent MatrixComponent and one SessionParams, the services, tasks, stores and
 * APIs a session needs, and hands them out through SessionComponent. The nested Factory checks
 * both inputs and calls the constructor, which fills the Provider fields in three passes, so each
 * later binding can capture providers assigned earlier. The public accessors and inject methods
 * then read those providers, or call private get methods that assemble fresh objects from them.
 * Parent objects reach the graph through small adapter classes, while one DelegateFactory breaks
 * the loop between the crypto service and the room and timeline objects that need it.
 */
package im.vector.matrix.android.internal.session;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.moshi.Moshi;
import com.zhuinden.monarchy.Monarchy;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import im.vector.matrix.android.api.MatrixConfiguration;
import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig;
import im.vector.matrix.android.api.auth.data.SessionParams;
import im.vector.matrix.android.api.crypto.MXCryptoConfig;
import im.vector.matrix.android.api.session.Session;
import im.vector.matrix.android.internal.SessionManager;
import im.vector.matrix.android.internal.auth.SessionParamsStore;
import im.vector.matrix.android.internal.crypto.CancelGossipRequestWorker;
import im.vector.matrix.android.internal.crypto.CancelGossipRequestWorker_MembersInjector;
import im.vector.matrix.android.internal.crypto.CryptoModule_ProvidesClearCacheTaskFactory;
import im.vector.matrix.android.internal.crypto.CryptoModule_ProvidesCryptoAPIFactory;
import im.vector.matrix.android.internal.crypto.CryptoModule_ProvidesCryptoCoroutineScopeFactory;
import im.vector.matrix.android.internal.crypto.CryptoModule_ProvidesRealmConfigurationFactory;
import im.vector.matrix.android.internal.crypto.CryptoModule_ProvidesRoomKeysAPIFactory;
import im.vector.matrix.android.internal.crypto.DefaultCryptoService;
import im.vector.matrix.android.internal.crypto.DefaultCryptoService_Factory;
import im.vector.matrix.android.internal.crypto.DeviceListManager;
import im.vector.matrix.android.internal.crypto.DeviceListManager_Factory;
import im.vector.matrix.android.internal.crypto.GossipingWorkManager;
import im.vector.matrix.android.internal.crypto.GossipingWorkManager_Factory;
import im.vector.matrix.android.internal.crypto.IncomingGossipingRequestManager;
import im.vector.matrix.android.internal.crypto.IncomingGossipingRequestManager_Factory;
import im.vector.matrix.android.internal.crypto.MXOlmDevice;
import im.vector.matrix.android.internal.crypto.MXOlmDevice_Factory;
import im.vector.matrix.android.internal.crypto.MyDeviceInfoHolder;
import im.vector.matrix.android.internal.crypto.MyDeviceInfoHolder_Factory;
import im.vector.matrix.android.internal.crypto.ObjectSigner;
import im.vector.matrix.android.internal.crypto.ObjectSigner_Factory;
import im.vector.matrix.android.internal.crypto.OneTimeKeysUploader;
import im.vector.matrix.android.internal.crypto.OneTimeKeysUploader_Factory;
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestManager;
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestManager_Factory;
import im.vector.matrix.android.internal.crypto.RoomDecryptorProvider;
import im.vector.matrix.android.internal.crypto.RoomDecryptorProvider_Factory;
import im.vector.matrix.android.internal.crypto.RoomEncryptorsStore;
import im.vector.matrix.android.internal.crypto.RoomEncryptorsStore_Factory;
import im.vector.matrix.android.internal.crypto.SendGossipRequestWorker;
import im.vector.matrix.android.internal.crypto.SendGossipRequestWorker_MembersInjector;
import im.vector.matrix.android.internal.crypto.SendGossipWorker;
import im.vector.matrix.android.internal.crypto.SendGossipWorker_MembersInjector;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction_Factory;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForUsersAction;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForUsersAction_Factory;
import im.vector.matrix.android.internal.crypto.actions.MegolmSessionDataImporter;
import im.vector.matrix.android.internal.crypto.actions.MegolmSessionDataImporter_Factory;
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter;
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter_Factory;
import im.vector.matrix.android.internal.crypto.actions.SetDeviceVerificationAction;
import im.vector.matrix.android.internal.crypto.actions.SetDeviceVerificationAction_Factory;
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmDecryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmDecryptionFactory_Factory;
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmEncryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmEncryptionFactory_Factory;
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmDecryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmDecryptionFactory_Factory;
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmEncryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmEncryptionFactory_Factory;
import im.vector.matrix.android.internal.crypto.api.CryptoApi;
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultComputeTrustTask;
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultComputeTrustTask_Factory;
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultCrossSigningService;
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultCrossSigningService_Factory;
import im.vector.matrix.android.internal.crypto.crosssigning.ShieldTrustUpdater;
import im.vector.matrix.android.internal.crypto.crosssigning.ShieldTrustUpdater_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService;
import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService_Factory;
import im.vector.matrix.android.internal.crypto.keysbackup.api.RoomKeysApi;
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
import im.vector.matrix.android.internal.crypto.repository.WarnOnUnknownDeviceRepository;
import im.vector.matrix.android.internal.crypto.repository.WarnOnUnknownDeviceRepository_Factory;
import im.vector.matrix.android.internal.crypto.secrets.DefaultSharedSecretStorageService;
import im.vector.matrix.android.internal.crypto.secrets.DefaultSharedSecretStorageService_Factory;
import im.vector.matrix.android.internal.crypto.store.db.RealmCryptoStore;
import im.vector.matrix.android.internal.crypto.store.db.RealmCryptoStoreMigration;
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
import im.vector.matrix.android.internal.crypto.tasks.DefaultEncryptEventTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultGetDeviceInfoTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultGetDeviceInfoTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultGetDevicesTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultGetDevicesTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultInitializeCrossSigningTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultInitializeCrossSigningTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultRoomVerificationUpdateTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultRoomVerificationUpdateTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultSendToDeviceTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultSendToDeviceTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultSendVerificationMessageTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultSetDeviceNameTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultSetDeviceNameTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadKeysTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadKeysTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadSignaturesTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadSignaturesTask_Factory;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadSigningKeysTask;
import im.vector.matrix.android.internal.crypto.tasks.DefaultUploadSigningKeysTask_Factory;
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService;
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService_Factory;
import im.vector.matrix.android.internal.crypto.verification.SendVerificationMessageWorker;
import im.vector.matrix.android.internal.crypto.verification.SendVerificationMessageWorker_MembersInjector;
import im.vector.matrix.android.internal.crypto.verification.VerificationMessageLiveObserver;
import im.vector.matrix.android.internal.crypto.verification.VerificationMessageLiveObserver_Factory;
import im.vector.matrix.android.internal.crypto.verification.VerificationTransportRoomMessageFactory;
import im.vector.matrix.android.internal.crypto.verification.VerificationTransportRoomMessageFactory_Factory;
import im.vector.matrix.android.internal.crypto.verification.VerificationTransportToDeviceFactory;
import im.vector.matrix.android.internal.crypto.verification.VerificationTransportToDeviceFactory_Factory;
import im.vector.matrix.android.internal.database.LiveEntityObserver;
import im.vector.matrix.android.internal.database.RealmKeysUtils;
import im.vector.matrix.android.internal.database.RealmKeysUtils_Factory;
import im.vector.matrix.android.internal.database.SessionRealmConfigurationFactory;
import im.vector.matrix.android.internal.database.SessionRealmConfigurationFactory_Factory;
import im.vector.matrix.android.internal.database.mapper.AccountDataMapper;
import im.vector.matrix.android.internal.database.mapper.AccountDataMapper_Factory;
import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper;
import im.vector.matrix.android.internal.database.mapper.ReadReceiptsSummaryMapper_Factory;
import im.vector.matrix.android.internal.database.mapper.RoomSummaryMapper;
import im.vector.matrix.android.internal.database.mapper.RoomSummaryMapper_Factory;
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper;
import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper_Factory;
import im.vector.matrix.android.internal.di.MatrixComponent;
import im.vector.matrix.android.internal.di.WorkManagerProvider;
import im.vector.matrix.android.internal.di.WorkManagerProvider_Factory;
import im.vector.matrix.android.internal.network.DefaultNetworkConnectivityChecker;
import im.vector.matrix.android.internal.network.DefaultNetworkConnectivityChecker_Factory;
import im.vector.matrix.android.internal.network.FallbackNetworkCallbackStrategy;
import im.vector.matrix.android.internal.network.FallbackNetworkCallbackStrategy_Factory;
import im.vector.matrix.android.internal.network.NetworkCallbackStrategy;
import im.vector.matrix.android.internal.network.NetworkConnectivityChecker;
import im.vector.matrix.android.internal.network.NetworkInfoReceiver_Factory;
import im.vector.matrix.android.internal.network.PreferredNetworkCallbackStrategy;
import im.vector.matrix.android.internal.network.PreferredNetworkCallbackStrategy_Factory;
import im.vector.matrix.android.internal.network.RetrofitFactory;
import im.vector.matrix.android.internal.network.RetrofitFactory_Factory;
import im.vector.matrix.android.internal.network.token.HomeserverAccessTokenProvider;
import im.vector.matrix.android.internal.network.token.HomeserverAccessTokenProvider_Factory;
import im.vector.matrix.android.internal.session.account.AccountAPI;
import im.vector.matrix.android.internal.session.account.AccountModule_ProvidesAccountAPIFactory;
import im.vector.matrix.android.internal.session.account.DefaultAccountService;
import im.vector.matrix.android.internal.session.account.DefaultAccountService_Factory;
import im.vector.matrix.android.internal.session.account.DefaultChangePasswordTask;
import im.vector.matrix.android.internal.session.account.DefaultChangePasswordTask_Factory;
import im.vector.matrix.android.internal.session.account.DefaultDeactivateAccountTask;
import im.vector.matrix.android.internal.session.account.DefaultDeactivateAccountTask_Factory;
import im.vector.matrix.android.internal.session.cache.CacheModule_ProvidesClearCacheTaskFactory;
import im.vector.matrix.android.internal.session.cache.ClearCacheTask;
import im.vector.matrix.android.internal.session.cache.DefaultCacheService;
import im.vector.matrix.android.internal.session.cache.DefaultCacheService_Factory;
import im.vector.matrix.android.internal.session.cleanup.CleanupSession;
import im.vector.matrix.android.internal.session.cleanup.CleanupSession_Factory;
import im.vector.matrix.android.internal.session.content.DefaultContentUploadStateTracker;
import im.vector.matrix.android.internal.session.content.DefaultContentUploadStateTracker_Factory;
import im.vector.matrix.android.internal.session.content.DefaultContentUrlResolver;
import im.vector.matrix.android.internal.session.content.DefaultContentUrlResolver_Factory;
import im.vector.matrix.android.internal.session.content.FileUploader;
import im.vector.matrix.android.internal.session.content.UploadContentWorker;
import im.vector.matrix.android.internal.session.content.UploadContentWorker_MembersInjector;
import im.vector.matrix.android.internal.session.filter.DefaultFilterRepository;
import im.vector.matrix.android.internal.session.filter.DefaultFilterRepository_Factory;
import im.vector.matrix.android.internal.session.filter.DefaultFilterService;
import im.vector.matrix.android.internal.session.filter.DefaultFilterService_Factory;
import im.vector.matrix.android.internal.session.filter.DefaultSaveFilterTask;
import im.vector.matrix.android.internal.session.filter.DefaultSaveFilterTask_Factory;
import im.vector.matrix.android.internal.session.filter.FilterApi;
import im.vector.matrix.android.internal.session.filter.FilterModule_ProvidesFilterApiFactory;
import im.vector.matrix.android.internal.session.group.DefaultGetGroupDataTask;
import im.vector.matrix.android.internal.session.group.DefaultGroupService;
import im.vector.matrix.android.internal.session.group.DefaultGroupService_Factory;
import im.vector.matrix.android.internal.session.group.GetGroupDataWorker;
import im.vector.matrix.android.internal.session.group.GetGroupDataWorker_MembersInjector;
import im.vector.matrix.android.internal.session.group.GroupAPI;
import im.vector.matrix.android.internal.session.group.GroupModule_ProvidesGroupAPIFactory;
import im.vector.matrix.android.internal.session.group.GroupSummaryUpdater;
import im.vector.matrix.android.internal.session.group.GroupSummaryUpdater_Factory;
import im.vector.matrix.android.internal.session.homeserver.CapabilitiesAPI;
import im.vector.matrix.android.internal.session.homeserver.DefaultGetHomeServerCapabilitiesTask;
import im.vector.matrix.android.internal.session.homeserver.DefaultGetHomeServerCapabilitiesTask_Factory;
import im.vector.matrix.android.internal.session.homeserver.DefaultHomeServerCapabilitiesService;
import im.vector.matrix.android.internal.session.homeserver.DefaultHomeServerCapabilitiesService_Factory;
import im.vector.matrix.android.internal.session.homeserver.HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory;
import im.vector.matrix.android.internal.session.homeserver.HomeServerPinger;
import im.vector.matrix.android.internal.session.homeserver.HomeServerPinger_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityBulkLookupTask;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityBulkLookupTask_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityDisconnectTask;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityDisconnectTask_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityPingTask_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityRegisterTask_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityRequestTokenForBindingTask;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityRequestTokenForBindingTask_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityService;
import im.vector.matrix.android.internal.session.identity.DefaultIdentityService_Factory;
import im.vector.matrix.android.internal.session.identity.DefaultIdentitySubmitTokenForBindingTask;
import im.vector.matrix.android.internal.session.identity.DefaultIdentitySubmitTokenForBindingTask_Factory;
import im.vector.matrix.android.internal.session.identity.IdentityAccessTokenProvider;
import im.vector.matrix.android.internal.session.identity.IdentityAccessTokenProvider_Factory;
import im.vector.matrix.android.internal.session.identity.IdentityApiProvider;
import im.vector.matrix.android.internal.session.identity.IdentityApiProvider_Factory;
import im.vector.matrix.android.internal.session.identity.IdentityModule_ProvidesIdentityRealmConfigurationFactory;
import im.vector.matrix.android.internal.session.identity.IdentityModule_ProvidesOkHttpClientFactory;
import im.vector.matrix.android.internal.session.identity.db.RealmIdentityStore;
import im.vector.matrix.android.internal.session.identity.db.RealmIdentityStore_Factory;
import im.vector.matrix.android.internal.session.integrationmanager.DefaultIntegrationManagerService;
import im.vector.matrix.android.internal.session.integrationmanager.DefaultIntegrationManagerService_Factory;
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManager;
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManagerConfigExtractor;
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManagerConfigExtractor_Factory;
import im.vector.matrix.android.internal.session.integrationmanager.IntegrationManager_Factory;
import im.vector.matrix.android.internal.session.notification.DefaultProcessEventForPushTask;
import im.vector.matrix.android.internal.session.notification.DefaultProcessEventForPushTask_Factory;
import im.vector.matrix.android.internal.session.notification.DefaultPushRuleService;
import im.vector.matrix.android.internal.session.notification.DefaultPushRuleService_Factory;
import im.vector.matrix.android.internal.session.openid.DefaultGetOpenIdTokenTask;
import im.vector.matrix.android.internal.session.openid.DefaultGetOpenIdTokenTask_Factory;
import im.vector.matrix.android.internal.session.openid.OpenIdAPI;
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
import im.vector.matrix.android.internal.session.profile.ProfileAPI;
import im.vector.matrix.android.internal.session.profile.ProfileModule_ProvidesProfileAPIFactory;
import im.vector.matrix.android.internal.session.pushers.AddHttpPusherWorker;
import im.vector.matrix.android.internal.session.pushers.AddHttpPusherWorker_MembersInjector;
import im.vector.matrix.android.internal.session.pushers.DefaultAddPushRuleTask;
import im.vector.matrix.android.internal.session.pushers.DefaultAddPushRuleTask_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultConditionResolver;
import im.vector.matrix.android.internal.session.pushers.DefaultConditionResolver_Factory;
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
import im.vector.matrix.android.internal.session.pushers.DefaultSavePushRulesTask;
import im.vector.matrix.android.internal.session.pushers.DefaultSavePushRulesTask_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultUpdatePushRuleActionsTask;
import im.vector.matrix.android.internal.session.pushers.DefaultUpdatePushRuleActionsTask_Factory;
import im.vector.matrix.android.internal.session.pushers.DefaultUpdatePushRuleEnableStatusTask;
import im.vector.matrix.android.internal.session.pushers.DefaultUpdatePushRuleEnableStatusTask_Factory;
import im.vector.matrix.android.internal.session.pushers.PushRulesApi;
import im.vector.matrix.android.internal.session.pushers.PushersAPI;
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
import im.vector.matrix.android.internal.session.room.DefaultRoomService;
import im.vector.matrix.android.internal.session.room.DefaultRoomService_Factory;
import im.vector.matrix.android.internal.session.room.EventRelationsAggregationUpdater;
import im.vector.matrix.android.internal.session.room.EventRelationsAggregationUpdater_Factory;
import im.vector.matrix.android.internal.session.room.RoomAPI;
import im.vector.matrix.android.internal.session.room.RoomAvatarResolver;
import im.vector.matrix.android.internal.session.room.RoomAvatarResolver_Factory;
import im.vector.matrix.android.internal.session.room.RoomModule_ProvidesHtmlRendererFactory;
import im.vector.matrix.android.internal.session.room.RoomModule_ProvidesParserFactory;
import im.vector.matrix.android.internal.session.room.RoomModule_ProvidesRoomAPIFactory;
import im.vector.matrix.android.internal.session.room.RoomModule_ProvidesTextContentRendererFactory;
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater;
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater_Factory;
import im.vector.matrix.android.internal.session.room.alias.DefaultGetRoomIdByAliasTask;
import im.vector.matrix.android.internal.session.room.alias.DefaultGetRoomIdByAliasTask_Factory;
import im.vector.matrix.android.internal.session.room.create.DefaultCreateRoomTask;
import im.vector.matrix.android.internal.session.room.create.DefaultCreateRoomTask_Factory;
import im.vector.matrix.android.internal.session.room.create.RoomCreateEventLiveObserver;
import im.vector.matrix.android.internal.session.room.create.RoomCreateEventLiveObserver_Factory;
import im.vector.matrix.android.internal.session.room.directory.DefaultGetPublicRoomTask;
import im.vector.matrix.android.internal.session.room.directory.DefaultGetPublicRoomTask_Factory;
import im.vector.matrix.android.internal.session.room.directory.DefaultGetThirdPartyProtocolsTask;
import im.vector.matrix.android.internal.session.room.directory.DefaultGetThirdPartyProtocolsTask_Factory;
import im.vector.matrix.android.internal.session.room.draft.DefaultDraftService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.draft.DefaultDraftService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.draft.DraftRepository;
import im.vector.matrix.android.internal.session.room.draft.DraftRepository_Factory;
import im.vector.matrix.android.internal.session.room.membership.DefaultLoadRoomMembersTask;
import im.vector.matrix.android.internal.session.room.membership.DefaultLoadRoomMembersTask_Factory;
import im.vector.matrix.android.internal.session.room.membership.DefaultMembershipService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.membership.DefaultMembershipService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.membership.RoomDisplayNameResolver;
import im.vector.matrix.android.internal.session.room.membership.RoomDisplayNameResolver_Factory;
import im.vector.matrix.android.internal.session.room.membership.RoomMemberEventHandler;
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
import im.vector.matrix.android.internal.session.room.notification.DefaultSetRoomNotificationStateTask;
import im.vector.matrix.android.internal.session.room.notification.DefaultSetRoomNotificationStateTask_Factory;
import im.vector.matrix.android.internal.session.room.prune.DefaultPruneEventTask;
import im.vector.matrix.android.internal.session.room.prune.DefaultPruneEventTask_Factory;
import im.vector.matrix.android.internal.session.room.prune.EventsPruner;
import im.vector.matrix.android.internal.session.room.prune.EventsPruner_Factory;
import im.vector.matrix.android.internal.session.room.read.DefaultMarkAllRoomsReadTask;
import im.vector.matrix.android.internal.session.room.read.DefaultMarkAllRoomsReadTask_Factory;
import im.vector.matrix.android.internal.session.room.read.DefaultReadService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.read.DefaultReadService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.read.DefaultSetReadMarkersTask;
import im.vector.matrix.android.internal.session.room.read.DefaultSetReadMarkersTask_Factory;
import im.vector.matrix.android.internal.session.room.relation.DefaultFetchEditHistoryTask;
import im.vector.matrix.android.internal.session.room.relation.DefaultFetchEditHistoryTask_Factory;
import im.vector.matrix.android.internal.session.room.relation.DefaultFindReactionEventForUndoTask;
import im.vector.matrix.android.internal.session.room.relation.DefaultFindReactionEventForUndoTask_Factory;
import im.vector.matrix.android.internal.session.room.relation.DefaultRelationService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.relation.DefaultRelationService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.relation.SendRelationWorker;
import im.vector.matrix.android.internal.session.room.relation.SendRelationWorker_MembersInjector;
import im.vector.matrix.android.internal.session.room.reporting.DefaultReportContentTask;
import im.vector.matrix.android.internal.session.room.reporting.DefaultReportContentTask_Factory;
import im.vector.matrix.android.internal.session.room.reporting.DefaultReportingService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.reporting.DefaultReportingService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.send.DefaultSendService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.send.DefaultSendService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.send.EncryptEventWorker;
import im.vector.matrix.android.internal.session.room.send.EncryptEventWorker_MembersInjector;
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory;
import im.vector.matrix.android.internal.session.room.send.LocalEchoEventFactory_Factory;
import im.vector.matrix.android.internal.session.room.send.LocalEchoRepository;
import im.vector.matrix.android.internal.session.room.send.LocalEchoRepository_Factory;
import im.vector.matrix.android.internal.session.room.send.LocalEchoUpdater;
import im.vector.matrix.android.internal.session.room.send.MarkdownParser;
import im.vector.matrix.android.internal.session.room.send.MarkdownParser_Factory;
import im.vector.matrix.android.internal.session.room.send.MultipleEventSendingDispatcherWorker;
import im.vector.matrix.android.internal.session.room.send.MultipleEventSendingDispatcherWorker_MembersInjector;
import im.vector.matrix.android.internal.session.room.send.RedactEventWorker;
import im.vector.matrix.android.internal.session.room.send.RedactEventWorker_MembersInjector;
import im.vector.matrix.android.internal.session.room.send.SendEventWorker;
import im.vector.matrix.android.internal.session.room.send.SendEventWorker_MembersInjector;
import im.vector.matrix.android.internal.session.room.send.pills.MentionLinkSpecComparator_Factory;
import im.vector.matrix.android.internal.session.room.send.pills.TextPillsUtils;
import im.vector.matrix.android.internal.session.room.send.pills.TextPillsUtils_Factory;
import im.vector.matrix.android.internal.session.room.state.DefaultSendStateTask;
import im.vector.matrix.android.internal.session.room.state.DefaultSendStateTask_Factory;
import im.vector.matrix.android.internal.session.room.state.DefaultStateService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.state.DefaultStateService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.state.StateEventDataSource;
import im.vector.matrix.android.internal.session.room.state.StateEventDataSource_Factory;
import im.vector.matrix.android.internal.session.room.tags.DefaultAddTagToRoomTask;
import im.vector.matrix.android.internal.session.room.tags.DefaultAddTagToRoomTask_Factory;
import im.vector.matrix.android.internal.session.room.tags.DefaultDeleteTagFromRoomTask;
import im.vector.matrix.android.internal.session.room.tags.DefaultDeleteTagFromRoomTask_Factory;
import im.vector.matrix.android.internal.session.room.tags.DefaultTagsService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.tags.DefaultTagsService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.timeline.DefaultFetchNextTokenAndPaginateTask;
import im.vector.matrix.android.internal.session.room.timeline.DefaultFetchNextTokenAndPaginateTask_Factory;
import im.vector.matrix.android.internal.session.room.timeline.DefaultGetContextOfEventTask;
import im.vector.matrix.android.internal.session.room.timeline.DefaultGetContextOfEventTask_Factory;
import im.vector.matrix.android.internal.session.room.timeline.DefaultPaginationTask;
import im.vector.matrix.android.internal.session.room.timeline.DefaultPaginationTask_Factory;
import im.vector.matrix.android.internal.session.room.timeline.DefaultTimelineService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.timeline.DefaultTimelineService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.timeline.TimelineEventDecryptor;
import im.vector.matrix.android.internal.session.room.timeline.TimelineEventDecryptor_Factory;
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon;
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon_Factory;
import im.vector.matrix.android.internal.session.room.timeline.TokenChunkEventPersistor;
import im.vector.matrix.android.internal.session.room.timeline.TokenChunkEventPersistor_Factory;
import im.vector.matrix.android.internal.session.room.tombstone.RoomTombstoneEventLiveObserver;
import im.vector.matrix.android.internal.session.room.tombstone.RoomTombstoneEventLiveObserver_Factory;
import im.vector.matrix.android.internal.session.room.typing.DefaultSendTypingTask;
import im.vector.matrix.android.internal.session.room.typing.DefaultSendTypingTask_Factory;
import im.vector.matrix.android.internal.session.room.typing.DefaultTypingService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.typing.DefaultTypingService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.room.uploads.DefaultGetUploadsTask;
import im.vector.matrix.android.internal.session.room.uploads.DefaultGetUploadsTask_Factory;
import im.vector.matrix.android.internal.session.room.uploads.DefaultUploadsService_AssistedFactory;
import im.vector.matrix.android.internal.session.room.uploads.DefaultUploadsService_AssistedFactory_Factory;
import im.vector.matrix.android.internal.session.securestorage.DefaultSecureStorageService;
import im.vector.matrix.android.internal.session.securestorage.DefaultSecureStorageService_Factory;
import im.vector.matrix.android.internal.session.securestorage.SecretStoringUtils;
import im.vector.matrix.android.internal.session.securestorage.SecretStoringUtils_Factory;
import im.vector.matrix.android.internal.session.signout.DefaultSignInAgainTask;
import im.vector.matrix.android.internal.session.signout.DefaultSignInAgainTask_Factory;
import im.vector.matrix.android.internal.session.signout.DefaultSignOutService;
import im.vector.matrix.android.internal.session.signout.DefaultSignOutService_Factory;
import im.vector.matrix.android.internal.session.signout.DefaultSignOutTask;
import im.vector.matrix.android.internal.session.signout.DefaultSignOutTask_Factory;
import im.vector.matrix.android.internal.session.signout.SignOutAPI;
import im.vector.matrix.android.internal.session.signout.SignOutModule_ProvidesSignOutAPIFactory;
import im.vector.matrix.android.internal.session.sync.CryptoSyncHandler;
import im.vector.matrix.android.internal.session.sync.CryptoSyncHandler_Factory;
import im.vector.matrix.android.internal.session.sync.DefaultSyncTask;
import im.vector.matrix.android.internal.session.sync.DefaultSyncTask_Factory;
import im.vector.matrix.android.internal.session.sync.GroupSyncHandler;
import im.vector.matrix.android.internal.session.sync.GroupSyncHandler_Factory;
import im.vector.matrix.android.internal.session.sync.ReadReceiptHandler;
import im.vector.matrix.android.internal.session.sync.ReadReceiptHandler_Factory;
import im.vector.matrix.android.internal.session.sync.RoomFullyReadHandler;
import im.vector.matrix.android.internal.session.sync.RoomFullyReadHandler_Factory;
import im.vector.matrix.android.internal.session.sync.RoomSyncHandler;
import im.vector.matrix.android.internal.session.sync.RoomSyncHandler_Factory;
import im.vector.matrix.android.internal.session.sync.RoomTagHandler;
import im.vector.matrix.android.internal.session.sync.RoomTagHandler_Factory;
import im.vector.matrix.android.internal.session.sync.SyncAPI;
import im.vector.matrix.android.internal.session.sync.SyncModule_ProvidesSyncAPIFactory;
import im.vector.matrix.android.internal.session.sync.SyncResponseHandler;
import im.vector.matrix.android.internal.session.sync.SyncResponseHandler_Factory;
import im.vector.matrix.android.internal.session.sync.SyncTask;
import im.vector.matrix.android.internal.session.sync.SyncTaskSequencer;
import im.vector.matrix.android.internal.session.sync.SyncTaskSequencer_Factory;
import im.vector.matrix.android.internal.session.sync.SyncTokenStore;
import im.vector.matrix.android.internal.session.sync.SyncTokenStore_Factory;
import im.vector.matrix.android.internal.session.sync.UserAccountDataSyncHandler;
import im.vector.matrix.android.internal.session.sync.UserAccountDataSyncHandler_Factory;
import im.vector.matrix.android.internal.session.sync.job.SyncThread;
import im.vector.matrix.android.internal.session.sync.job.SyncThread_Factory;
import im.vector.matrix.android.internal.session.sync.job.SyncWorker;
import im.vector.matrix.android.internal.session.sync.job.SyncWorker_MembersInjector;
import im.vector.matrix.android.internal.session.terms.DefaultTermsService;
import im.vector.matrix.android.internal.session.terms.DefaultTermsService_Factory;
import im.vector.matrix.android.internal.session.terms.TermsAPI;
import im.vector.matrix.android.internal.session.terms.TermsModule_ProvidesTermsAPIFactory;
import im.vector.matrix.android.internal.session.user.DefaultUserService;
import im.vector.matrix.android.internal.session.user.DefaultUserService_Factory;
import im.vector.matrix.android.internal.session.user.RealmUserStore;
import im.vector.matrix.android.internal.session.user.RealmUserStore_Factory;
import im.vector.matrix.android.internal.session.user.SearchUserAPI;
import im.vector.matrix.android.internal.session.user.UserDataSource;
import im.vector.matrix.android.internal.session.user.UserDataSource_Factory;
import im.vector.matrix.android.internal.session.user.UserModule_ProvidesSearchUserAPIFactory;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataAPI;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataDataSource_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.AccountDataModule_ProvidesAccountDataAPIFactory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultAccountDataService;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultAccountDataService_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultSaveBreadcrumbsTask;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultSaveBreadcrumbsTask_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultSaveIgnoredUsersTask;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultSaveIgnoredUsersTask_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateBreadcrumbsTask;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateBreadcrumbsTask_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateIgnoredUserIdsTask;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateIgnoredUserIdsTask_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask;
import im.vector.matrix.android.internal.session.user.accountdata.DefaultUpdateUserAccountDataTask_Factory;
import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper;
import im.vector.matrix.android.internal.session.user.accountdata.DirectChatsHelper_Factory;
import im.vector.matrix.android.internal.session.user.model.DefaultSearchUserTask;
import im.vector.matrix.android.internal.session.user.model.DefaultSearchUserTask_Factory;
import im.vector.matrix.android.internal.session.widgets.DefaultCreateWidgetTask;
import im.vector.matrix.android.internal.session.widgets.DefaultCreateWidgetTask_Factory;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetPostAPIMediator;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetPostAPIMediator_Factory;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetService;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetService_Factory;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetURLFormatter;
import im.vector.matrix.android.internal.session.widgets.DefaultWidgetURLFormatter_Factory;
import im.vector.matrix.android.internal.session.widgets.WidgetDependenciesHolder;
import im.vector.matrix.android.internal.session.widgets.WidgetDependenciesHolder_Factory;
import im.vector.matrix.android.internal.session.widgets.WidgetManager;
import im.vector.matrix.android.internal.session.widgets.WidgetManager_Factory;
import im.vector.matrix.android.internal.session.widgets.WidgetPostMessageAPIProvider;
import im.vector.matrix.android.internal.session.widgets.WidgetPostMessageAPIProvider_Factory;
import im.vector.matrix.android.internal.session.widgets.WidgetsAPIProvider;
import im.vector.matrix.android.internal.session.widgets.WidgetsAPIProvider_Factory;
import im.vector.matrix.android.internal.session.widgets.helper.WidgetFactory;
import im.vector.matrix.android.internal.session.widgets.helper.WidgetFactory_Factory;
import im.vector.matrix.android.internal.session.widgets.token.DefaultGetScalarTokenTask;
import im.vector.matrix.android.internal.session.widgets.token.DefaultGetScalarTokenTask_Factory;
import im.vector.matrix.android.internal.session.widgets.token.ScalarTokenStore;
import im.vector.matrix.android.internal.session.widgets.token.ScalarTokenStore_Factory;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.BackgroundDetectionObserver;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;
import im.vector.matrix.android.internal.util.StringProvider;
import im.vector.matrix.android.internal.util.StringProvider_Factory;
import im.vector.matrix.android.internal.wellknown.DefaultGetWellknownTask;
import im.vector.matrix.android.internal.wellknown.DefaultGetWellknownTask_Factory;

import io.realm.RealmConfiguration;

import java.io.File;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.matrix.olm.OlmManager;

import retrofit2.Retrofit;

/**
 * Provider fields that supply the session's factories, tasks, APIs, stores and services
 * to the rest of the component.
 *
 * Implements SessionComponent for one SessionParams. Objects held in the Provider fields are
 * fetched through get(). Objects built by the private get methods below are constructed anew on
 * every call, so two callers never share such an instance.
 *
 * Object graph for one signed-in session, wired from a parent MatrixComponent and that session's
 * SessionParams. Providers wrapped in DoubleCheck hold one instance for the life of this
 * component; every other provider builds a new object on each get().
 *
 * Session-level object graph. Each field holds the Provider for one binding. A binding wrapped in
 * DoubleCheck.provider hands out one instance for the life of this component, created lazily under
 * double-checked locking. A binding built with a bare Factory.create builds a new instance on
 * every get(). When a binding moves between the two, every holder of that Provider changes between
 * sharing one object and getting fresh ones.
 *
 * Session-scoped Dagger component: each Provider field wires one session dependency. Fields
 * wrapped in DoubleCheck.provider hold one lazily created instance for the life of this component.
 * Unwrapped factories build a fresh object on every get().
 *
 * Session-level object graph layered on a MatrixComponent. App-wide objects such as the task
 * executor, context and HTTP client come from the parent, while session objects are reached
 * through the provider fields below.
 */
public final class DaggerSessionComponent implements SessionComponent {
  /**
   * Read by the get methods for the Android context and the Moshi instance. Both are checked for
   * null on every use.
   *
   * Parent component. The adapter classes below ask it again on every get() instead of reading it
   * once when they are created.
   */
  private final MatrixComponent matrixComponent;

  /**
   * The SessionParams passed to the Factory. getCredentials and getHomeServerConnectionConfig read
   * this field directly and rerun their module functions on each call, while the wiring passes
   * reach the same object through sessionParamsProvider.
   */
  private final SessionParams sessionParams;

  /**
   * Read only by session(). Its factory takes most of the other providers, so it is assigned near
   * the end of initialize3, after every provider it captures has been set.
   */
  private Provider<DefaultSession> defaultSessionProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<DefaultStoreSessionsDataTask> defaultStoreSessionsDataTaskProvider;

  private Provider<DefaultStoreRoomSessionDataTask> defaultStoreRoomSessionDataTaskProvider;

  private Provider<DefaultStoreRoomSessionsDataTask> defaultStoreRoomSessionsDataTaskProvider;

  private Provider<DefaultUpdateKeysBackupVersionTask> defaultUpdateKeysBackupVersionTaskProvider;

  /**
   * Holds a Provider of the IdentityAccessTokenProvider class, so get() yields that helper object
   * rather than a token. It is unscoped, built over the one RealmIdentityStore, and captured by
   * the identity HTTP client and by the identity disconnect and three-pid bind tasks.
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

  private Provider<NetworkCallbackStrategy> providesNetworkCallbackStrategyProvider;

  private Provider<GroupSummaryUpdater> groupSummaryUpdaterProvider;

  private Provider<RoomSyncHandler> roomSyncHandlerProvider;

  private Provider<String> providesSessionIdProvider;

  private Provider<MatrixCoroutineDispatchers> matrixCoroutineDispatchersProvider;

  private Provider<CoroutineScope> providesCryptoCoroutineScopeProvider;

  private Provider<MXCryptoConfig> providesMxCryptoConfigProvider;

  private Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider;

  /**
   * Provider of the RoomDecryptorProvider object, not of a decryptor; the field name repeats the
   * class name. It is scoped, so the crypto service, the incoming gossiping manager and the Megolm
   * session data importer share one instance.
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

  private Provider<String> providesUserIdProvider;

  private Provider<RoomAvatarResolver> roomAvatarResolverProvider;

  private Provider<RoomDisplayNameResolver> roomDisplayNameResolverProvider;

  private Provider<DirectChatsHelper> directChatsHelperProvider;

  private Provider<ObjectSigner> objectSignerProvider;

  private Provider<RealmKeysUtils> realmKeysUtilsProvider;

  private Provider<MXOlmDevice> mXOlmDeviceProvider;

  private Provider<DeviceListManager> deviceListManagerProvider;

  /**
   * The parent's OkHttpClient, fetched through its adapter on each get(). The session client in
   * providesOkHttpClientProvider and the identity client in providesOkHttpClientProvider2 are both
   * built from it, while the well-known task, terms, widgets, file and identity bindings also take
   * it unchanged.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<RetrofitFactory> retrofitFactoryProvider;

  private Provider<Retrofit> providesRetrofitProvider;

  private Provider<HomeserverAccessTokenProvider> homeserverAccessTokenProvider;

  /**
   * Session HTTP client: scoped, built from the parent client and homeserverAccessTokenProvider.
   * The shared Retrofit and FileUploader are built on it, so they and every API made from that
   * Retrofit use this one client instance.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * Identity HTTP client: scoped, built from the parent client and the identity access token
   * provider. Only the identity service binding captures it, and it is a separate object from the
   * homeserver client in providesOkHttpClientProvider.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider2;

  private Provider<CapabilitiesAPI> providesCapabilitiesAPIProvider;

  private Provider<HomeServerPinger> homeServerPingerProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<OlmManager> olmManagerProvider;

  private Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider;

  private Provider<RoomKeysApi> providesRoomKeysAPIProvider;

  private Provider<CryptoApi> providesCryptoAPIProvider;

  /**
   * Clear-cache task over the session Realm configuration, from the cache module.
   * DefaultCacheService and CleanupSession take it.
   */
  private Provider<ClearCacheTask> providesClearCacheTaskProvider;

  /**
   * Clear-cache task over the crypto Realm configuration, from the crypto module. Only
   * CleanupSession takes it, alongside the session one, so that binding holds one task for each of
   * the two configurations.
   */
  private Provider<ClearCacheTask> providesClearCacheTaskProvider2;

  /**
   * Session cache directory derived from the session id and context. It is unscoped, so each get()
   * recomputes it; CleanupSession and DefaultFileService take it, and the file service also gets
   * the parent cache directory through cacheDirProvider.
   */
  private Provider<File> providesCacheDirProvider;

  /**
   * The adapter behind this field passes the parent's value through with no null check, unlike the
   * other parent adapters, so DefaultFileService may receive null here.
   */
  private Provider<File> externalFilesDirProvider;

  private Provider<File> providesFilesDirProvider;

  private Provider<SearchUserAPI> providesSearchUserAPIProvider;

  private Provider<RealmUserStore> realmUserStoreProvider;

  private Provider<RealmIdentityStore> realmIdentityStoreProvider;

  /**
   * Third Realm configuration, for the identity store. It is scoped and built from realm keys
   * utils, the files dir and the providesUserMd5Provider value, and RealmIdentityStore is its only
   * taker.
   */
  private Provider<RealmConfiguration> providesIdentityRealmConfigurationProvider;

  private Provider<String> providesUserMd5Provider;

  /**
   * Session database configuration, scoped, from SessionRealmConfigurationFactory. Monarchy is
   * built over it, and the mappers, live observers, direct chats helper and clear-cache task read
   * it directly.
   */
  private Provider<RealmConfiguration> providesRealmConfigurationProvider;

  /**
   * Crypto database configuration, scoped, from the crypto module together with
   * RealmCryptoStoreMigration. RealmCryptoStore, the crypto clear-cache task and CleanupSession
   * are built over it.
   */
  private Provider<RealmConfiguration> providesRealmConfigurationProvider2;

  private Provider<DefaultUpdateUserAccountDataTask> defaultUpdateUserAccountDataTaskProvider;

  private Provider<DefaultUpdateBreadcrumbsTask> defaultUpdateBreadcrumbsTaskProvider;

  private Provider<DefaultUpdateIgnoredUserIdsTask> defaultUpdateIgnoredUserIdsTaskProvider;

  private Provider<RealmCryptoStoreMigration> realmCryptoStoreMigrationProvider;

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

  private Provider<IdentityApiProvider> identityApiProvider;

  private Provider<PushersAPI> providesPushersAPIProvider;

  private Provider<DefaultUpdatePushRuleEnableStatusTask> defaultUpdatePushRuleEnableStatusTaskProvider;

  private Provider<DefaultUpdatePushRuleActionsTask> defaultUpdatePushRuleActionsTaskProvider;

  private Provider<PushRulesApi> providesPushRulesApiProvider;

  private Provider<DefaultSignOutTask> defaultSignOutTaskProvider;

  private Provider<SignOutAPI> providesSignOutAPIProvider;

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

  private Provider<DefaultTagsService_AssistedFactory> defaultTagsService_AssistedFactoryProvider;

  private Provider<DefaultSendStateTask> defaultSendStateTaskProvider;

  private Provider<DefaultStateService_AssistedFactory> defaultStateService_AssistedFactoryProvider;

  private Provider<DefaultTypingService_AssistedFactory> defaultTypingService_AssistedFactoryProvider;

  private Provider<DefaultSendTypingTask> defaultSendTypingTaskProvider;

  private Provider<DefaultTimelineService_AssistedFactory> defaultTimelineService_AssistedFactoryProvider;

  private Provider<MarkdownParser> markdownParserProvider;

  private Provider<LocalEchoEventFactory> localEchoEventFactoryProvider;

  private Provider<DefaultSendService_AssistedFactory> defaultSendService_AssistedFactoryProvider;

  private Provider<DefaultUploadsService_AssistedFactory> defaultUploadsService_AssistedFactoryProvider;

  private Provider<DefaultSetRoomNotificationStateTask> defaultSetRoomNotificationStateTaskProvider;

  private Provider<SessionParams> sessionParamsProvider;

  private Provider<SessionParamsStore> sessionParamsStoreProvider;

  private Provider<SessionRealmConfigurationFactory> sessionRealmConfigurationFactoryProvider;

  private Provider<StateEventDataSource> stateEventDataSourceProvider;

  private Provider<SyncTokenStore> syncTokenStoreProvider;

  private Provider<DefaultInitialSyncProgressService> defaultInitialSyncProgressServiceProvider;

  private Provider<DefaultPushRuleService> defaultPushRuleServiceProvider;

  private Provider<SessionManager> sessionManagerProvider;

  private Provider<SecretStoringUtils> secretStoringUtilsProvider;

  /**
   * Provider of the StringProvider helper, wrapped in SingleCheck: the first helper built is
   * cached, but without locking, so concurrent first calls can each build one before a single
   * value is kept.
   */
  private Provider<StringProvider> stringProvider;

  private Provider<TaskExecutor> taskExecutorProvider;

  private Provider<SetDeviceVerificationAction> setDeviceVerificationActionProvider;

  private Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDeviceRepositoryProvider;

  /**
   * Created empty in initialize and given its real provider only in initialize2. Objects wired
   * between those two points capture this placeholder, which forwards every get() to the scoped
   * crypto service once the delegate is installed.
   */
  private Provider<DefaultCryptoService> defaultCryptoServiceProvider;

  private Provider<SyncTaskSequencer> syncTaskSequencerProvider;

  /**
   * Unscoped: each get() builds a new SyncThread. The DefaultSession binding is the only one that
   * captures it.
   */
  private Provider<SyncThread> syncThreadProvider;

  private Provider<TimelineEventMapper> timelineEventMapperProvider;

  /**
   * Scoped decryptor built over the session Realm configuration and the crypto placeholder. The
   * room summary updater binding, the timeline service factory and DefaultSession all capture it,
   * so all three reach one decryptor.
   */
  private Provider<TimelineEventDecryptor> timelineEventDecryptorProvider;

  private Provider<ShieldTrustUpdater> shieldTrustUpdaterProvider;

  private Provider<VerificationMessageLiveObserver> verificationMessageLiveObserverProvider;

  private Provider<VerificationTransportRoomMessageFactory> verificationTransportRoomMessageFactoryProvider;

  private Provider<VerificationTransportToDeviceFactory> verificationTransportToDeviceFactoryProvider;

  private Provider<TokenChunkEventPersistor> tokenChunkEventPersistorProvider;

  private Provider<RoomTombstoneEventLiveObserver> roomTombstoneEventLiveObserverProvider;

  /**
   * A fresh set on every get(): SetFactory calls each of its six member providers, and since none
   * of them is scoped, each call yields six new observer objects.
   */
  private Provider<Set<LiveEntityObserver>> setOfLiveEntityObserverProvider;

  private Provider<DefaultRoomGetter> defaultRoomGetterProvider;

  private Provider<SyncResponseHandler> syncResponseHandlerProvider;

  private Provider<UserAccountDataSyncHandler> userAccountDataSyncHandlerProvider;

  private Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider;

  private Provider<WidgetManager> widgetManagerProvider;

  private Provider<WidgetFactory> widgetFactoryProvider;

  private Provider<WidgetPostMessageAPIProvider> widgetPostMessageAPIProvider;

  private Provider<ScalarTokenStore> scalarTokenStoreProvider;

  private Provider<UserDataSource> userDataSourceProvider;

  private Provider<WidgetDependenciesHolder> widgetDependenciesHolderProvider;

  /**
   * Provider of the WorkManagerProvider wrapper class. Each get() returns a new wrapper around the
   * parent context and the session id; getWorkManagerProvider builds the same object directly.
   */
  private Provider<WorkManagerProvider> workManagerProvider;

  private Provider<WidgetsAPIProvider> widgetsAPIProvider;

  private Provider<TextPillsUtils> textPillsUtilsProvider;

  private Provider<Context> contextProvider;

  private Provider<CrossSigningKeysMapper> crossSigningKeysMapperProvider;

  private Provider<DefaultClaimOneTimeKeysForUsersDevice> defaultClaimOneTimeKeysForUsersDeviceProvider;

  private Provider<DefaultCreateKeysBackupVersionTask> defaultCreateKeysBackupVersionTaskProvider;

  private Provider<DefaultCrossSigningService> defaultCrossSigningServiceProvider;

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

  private Provider<AccountDataDataSource> accountDataDataSourceProvider;

  private Provider<AccountDataMapper> accountDataMapperProvider;

  private Provider<CleanupSession> cleanupSessionProvider;

  private Provider<DefaultAddPushRuleTask> defaultAddPushRuleTaskProvider;

  private Provider<DefaultAddTagToRoomTask> defaultAddTagToRoomTaskProvider;

  private Provider<DefaultCacheService> defaultCacheServiceProvider;

  private Provider<DefaultCreateRoomTask> defaultCreateRoomTaskProvider;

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

  private Provider<DefaultLeaveRoomTask> defaultLeaveRoomTaskProvider;

  private Provider<DefaultLoadRoomMembersTask> defaultLoadRoomMembersTaskProvider;

  private Provider<DefaultMarkAllRoomsReadTask> defaultMarkAllRoomsReadTaskProvider;

  private Provider<DefaultMembershipAdminTask> defaultMembershipAdminTaskProvider;

  private Provider<DefaultMembershipService_AssistedFactory> defaultMembershipService_AssistedFactoryProvider;

  private Provider<DefaultPaginationTask> defaultPaginationTaskProvider;

  private Provider<DefaultPushersService> defaultPushersServiceProvider;

  private Provider<DefaultReadService_AssistedFactory> defaultReadService_AssistedFactoryProvider;

  private Provider<DefaultRelationService_AssistedFactory> defaultRelationService_AssistedFactoryProvider;

  private Provider<DefaultRemovePushRuleTask> defaultRemovePushRuleTaskProvider;

  private Provider<DefaultRemovePusherTask> defaultRemovePusherTaskProvider;

  private Provider<DefaultReportContentTask> defaultReportContentTaskProvider;

  private Provider<DefaultReportingService_AssistedFactory> defaultReportingService_AssistedFactoryProvider;

  private Provider<DefaultRoomDirectoryService> defaultRoomDirectoryServiceProvider;

  private Provider<DefaultRoomFactory> defaultRoomFactoryProvider;

  private Provider<DefaultRoomPushRuleService_AssistedFactory> defaultRoomPushRuleService_AssistedFactoryProvider;

  private Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider;

  /**
   * Parent cache directory through a null-checked adapter, read again on every get().
   * DefaultFileService is the only binding that takes it.
   */
  private Provider<File> cacheDirProvider;

  private Provider<CryptoSyncHandler> cryptoSyncHandlerProvider;

  private Provider<DefaultAccountDataService> defaultAccountDataServiceProvider;

  private Provider<DefaultAccountService> defaultAccountServiceProvider;

  private Provider<DefaultBindThreePidsTask> defaultBindThreePidsTaskProvider;

  private Provider<DefaultChangePasswordTask> defaultChangePasswordTaskProvider;

  private Provider<DefaultComputeTrustTask> defaultComputeTrustTaskProvider;

  private Provider<DefaultConditionResolver> defaultConditionResolverProvider;

  private Provider<DefaultContentUploadStateTracker> defaultContentUploadStateTrackerProvider;

  private Provider<DefaultContentUrlResolver> defaultContentUrlResolverProvider;

  private Provider<DefaultCreateWidgetTask> defaultCreateWidgetTaskProvider;

  private Provider<DefaultDeactivateAccountTask> defaultDeactivateAccountTaskProvider;

  private Provider<DefaultFileService> defaultFileServiceProvider;

  private Provider<DefaultGetHomeServerCapabilitiesTask>
      defaultGetHomeServerCapabilitiesTaskProvider;

  private Provider<DefaultGetOpenIdTokenTask> defaultGetOpenIdTokenTaskProvider;

  private Provider<DefaultGetProfileInfoTask> defaultGetProfileInfoTaskProvider;

  private Provider<DefaultGetScalarTokenTask> defaultGetScalarTokenTaskProvider;

  private Provider<DefaultGetWellknownTask> defaultGetWellknownTaskProvider;

  private Provider<DefaultHomeServerCapabilitiesService>
      defaultHomeServerCapabilitiesServiceProvider;

  private Provider<DefaultIdentityBulkLookupTask> defaultIdentityBulkLookupTaskProvider;

  private Provider<DefaultIdentityRequestTokenForBindingTask>
      defaultIdentityRequestTokenForBindingTaskProvider;

  private Provider<DefaultIdentityService> defaultIdentityServiceProvider;

  private Provider<DefaultIdentitySubmitTokenForBindingTask>
      defaultIdentitySubmitTokenForBindingTaskProvider;

  private Provider<DefaultIntegrationManagerService>
      defaultIntegrationManagerServiceProvider;

  private Provider<DefaultNetworkConnectivityChecker> defaultNetworkConnectivityCheckerProvider;

  private Provider<DefaultProcessEventForPushTask> defaultProcessEventForPushTaskProvider;

  private Provider<DefaultProfileService> defaultProfileServiceProvider;

  private Provider<DefaultRefreshUserThreePidsTask>
      defaultRefreshUserThreePidsTaskProvider;

  private Provider<DefaultRoomService> defaultRoomServiceProvider;

  private Provider<DefaultSecureStorageService> defaultSecureStorageServiceProvider;

  private Provider<DefaultRoomVerificationUpdateTask> defaultRoomVerificationUpdateTaskProvider;

  private Provider<DefaultSaveBreadcrumbsTask> defaultSaveBreadcrumbsTaskProvider;

  private Provider<DefaultSearchUserTask> defaultSearchUserTaskProvider;

  private Provider<DefaultSaveIgnoredUsersTask> defaultSaveIgnoredUsersTaskProvider;

  private Provider<DefaultSaveFilterTask> defaultSaveFilterTaskProvider;

  private Provider<DefaultSavePushRulesTask> defaultSavePushRulesTaskProvider;

  /**
   * Private: only the nested Factory calls it, after checking both arguments for null. Both values
   * are stored before the passes run, because the passes read them as parameters while the get
   * methods later read the fields.
   */
  private DaggerSessionComponent(MatrixComponent matrixComponentParam,
      SessionParams sessionParamsParam) {
    this.matrixComponent = matrixComponentParam;
    this.sessionParams = sessionParamsParam;
    // The three passes run in this order because a factory keeps the Provider reference it
    // receives at create(): a field still null at that moment stays null inside that factory and
    // fails on its first get(). initialize2 and initialize3 depend on fields the passes before
    // them set, such as the crypto placeholder and the Realm and Retrofit bindings.
    initialize(matrixComponentParam, sessionParamsParam);
    initialize2(matrixComponentParam, sessionParamsParam);
    initialize3(matrixComponentParam, sessionParamsParam);
  }

  /**
   * Returns a new stateless Factory each time. Every create() call on any instance builds an
   * independent component, so two calls give two graphs, each with its own scoped singletons.
   */
  public static SessionComponent.Factory factory() {
    return new Factory();
  }

  /**
   * A fresh repository per call over the shared Monarchy, used by getDefaultSyncTask. The
   * provider-based path builds its own through defaultFilterRepositoryProvider, so the two paths
   * never share a repository object.
   */
  private DefaultFilterRepository getDefaultFilterRepository() {
    return new DefaultFilterRepository(providesMonarchyProvider.get());
  }

  /**
   * Each call asks the parent for the Android context, and Preconditions.checkNotNull throws
   * NullPointerException with the given message if the parent returns null. The context is paired
   * with the shared Monarchy and user id.
   */
  private RoomDisplayNameResolver getRoomDisplayNameResolver() {
    return new RoomDisplayNameResolver(Preconditions.checkNotNull(matrixComponent.context(), "Cannot return null from a non-@Nullable component method"), providesMonarchyProvider.get(), providesUserIdProvider.get());
  }

  /**
   * A new resolver per call; its only inputs are the shared Monarchy and user id, so any two
   * resolvers read the same data.
   */
  private RoomAvatarResolver getRoomAvatarResolver() {
    return new RoomAvatarResolver(providesMonarchyProvider.get(), providesUserIdProvider.get());
  }

  /**
   * The decryptor goes in as a Lazy from DoubleCheck.lazy, so building the updater does not fetch
   * it; its first use fetches the scoped TimelineEventDecryptor, which itself reaches the crypto
   * service, and the Lazy keeps that value afterwards. The name and avatar resolvers are new for
   * each updater.
   */
  private RoomSummaryUpdater getRoomSummaryUpdater() {
    return new RoomSummaryUpdater(providesUserIdProvider.get(), getRoomDisplayNameResolver(), getRoomAvatarResolver(), DoubleCheck.lazy(timelineEventDecryptorProvider), providesEventBusProvider.get(), providesMonarchyProvider.get());
  }

  /**
   * Four helper handlers are constructed inline and a new RoomSummaryUpdater is built, all fresh
   * on every call; only the crypto service, user id and EventBus are shared. The crypto get() goes
   * through the DelegateFactory, so it may be what first builds the crypto service.
   */
  private RoomSyncHandler getRoomSyncHandler() {
    return new RoomSyncHandler(new ReadReceiptHandler(), getRoomSummaryUpdater(), new RoomTagHandler(), new RoomFullyReadHandler(), defaultCryptoServiceProvider.get(), new RoomMemberEventHandler(), providesUserIdProvider.get(), providesEventBusProvider.get());
  }

  /**
   * Takes the session Realm configuration rather than Monarchy; it is new per call, like the
   * directChatsHelperProvider binding.
   */
  private DirectChatsHelper getDirectChatsHelper() {
    return new DirectChatsHelper(providesRealmConfigurationProvider.get());
  }

  /**
   * Calls the module function directly on the shared Retrofit, with no caching here, which matches
   * a get() on the unscoped providesAccountDataAPIProvider.
   */
  private AccountDataAPI getAccountDataAPI() {
    return AccountDataModule_ProvidesAccountDataAPIFactory.providesAccountDataAPI(providesRetrofitProvider.get());
  }

  /**
   * Each call gets its own API object from getAccountDataAPI, with the shared user id and bus.
   */
  private DefaultUpdateUserAccountDataTask getDefaultUpdateUserAccountDataTask() {
    return new DefaultUpdateUserAccountDataTask(getAccountDataAPI(), providesUserIdProvider.get(), providesEventBusProvider.get());
  }

  /**
   * Combines the shared Monarchy and user id with a new DirectChatsHelper and a new account data
   * update task; only getSyncResponseHandler calls it.
   */
  private UserAccountDataSyncHandler getUserAccountDataSyncHandler() {
    return new UserAccountDataSyncHandler(providesMonarchyProvider.get(), providesUserIdProvider.get(), getDirectChatsHelper(), getDefaultUpdateUserAccountDataTask());
  }

  /**
   * Both arguments are scoped, so every handler built here reaches the same crypto and
   * verification services.
   */
  private CryptoSyncHandler getCryptoSyncHandler() {
    return new CryptoSyncHandler(defaultCryptoServiceProvider.get(), defaultVerificationServiceProvider.get());
  }

  /**
   * The condition resolver reads rooms through the scoped DefaultRoomGetter, the same getter
   * DefaultRoomService uses.
   */
  private DefaultConditionResolver getDefaultConditionResolver() {
    return new DefaultConditionResolver(defaultRoomGetterProvider.get(), providesUserIdProvider.get());
  }

  /**
   * Pairs a new condition resolver with the scoped DefaultPushRuleService, the same service the
   * session itself holds.
   */
  private DefaultProcessEventForPushTask getDefaultProcessEventForPushTask() {
    return new DefaultProcessEventForPushTask(defaultPushRuleServiceProvider.get(), getDefaultConditionResolver(), providesUserIdProvider.get());
  }

  /**
   * Assembles the handler the sync task passes responses to. Each call builds a new room sync
   * handler, account data handler, group handler, crypto sync handler, token store and push task,
   * while Monarchy, the crypto service, the push rule service and the initial sync progress
   * service are the shared scoped instances.
   */
  private SyncResponseHandler getSyncResponseHandler() {
    return new SyncResponseHandler(providesMonarchyProvider.get(), getRoomSyncHandler(), getUserAccountDataSyncHandler(), new GroupSyncHandler(), getCryptoSyncHandler(), defaultCryptoServiceProvider.get(), syncTokenStore(), getDefaultProcessEventForPushTask(), defaultPushRuleServiceProvider.get(), defaultInitialSyncProgressServiceProvider.get());
  }

  /**
   * A new RetrofitFactory per call over the parent's Moshi, read with a null check. It is a
   * separate object from anything retrofitFactoryProvider hands out.
   */
  private RetrofitFactory getRetrofitFactory() {
    return new RetrofitFactory(Preconditions.checkNotNull(matrixComponent.moshi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * DoubleCheck.lazy defers reading the parent client until the task first needs it; that Lazy
   * then keeps the one client for this task.
   */
  private DefaultGetWellknownTask getDefaultGetWellknownTask() {
    return new DefaultGetWellknownTask(DoubleCheck.lazy(okHttpClientProvider), getRetrofitFactory());
  }

  /**
   * Combines the scoped capabilities API, Monarchy and bus with a fresh well-known task and a new
   * IntegrationManagerConfigExtractor on every call.
   */
  private DefaultGetHomeServerCapabilitiesTask getDefaultGetHomeServerCapabilitiesTask() {
    return new DefaultGetHomeServerCapabilitiesTask(providesCapabilitiesAPIProvider.get(), providesMonarchyProvider.get(), providesEventBusProvider.get(), getDefaultGetWellknownTask(), new IntegrationManagerConfigExtractor(), providesUserIdProvider.get());
  }

  /**
   * A new user store per call over the shared Monarchy.
   */
  private RealmUserStore getRealmUserStore() {
    return new RealmUserStore(providesMonarchyProvider.get());
  }

  /**
   * Builds the task that syncTask() returns and that SyncWorker receives. Each call creates a new
   * filter repository, response handler, token store, capabilities task and user store, but the
   * sync API, initial sync progress service and SyncTaskSequencer are scoped, so every
   * DefaultSyncTask from this component, whether built here or by defaultSyncTaskProvider, uses
   * one sequencer.
   */
  private DefaultSyncTask getDefaultSyncTask() {
    return new DefaultSyncTask(providesSyncAPIProvider.get(), providesUserIdProvider.get(), getDefaultFilterRepository(), getSyncResponseHandler(), defaultInitialSyncProgressServiceProvider.get(), syncTokenStore(), getDefaultGetHomeServerCapabilitiesTask(), getRealmUserStore(), syncTaskSequencerProvider.get(), providesEventBusProvider.get());
  }

  /**
   * A new updater per call over the shared Monarchy; several workers and tasks below each get
   * their own.
   */
  private LocalEchoUpdater getLocalEchoUpdater() {
    return new LocalEchoUpdater(providesMonarchyProvider.get());
  }

  /**
   * Wraps the parent's context, read with a null check, and this session's id. A new wrapper per
   * call, from the same inputs as the workManagerProvider binding.
   */
  private WorkManagerProvider getWorkManagerProvider() {
    return new WorkManagerProvider(Preconditions.checkNotNull(matrixComponent.context(), "Cannot return null from a non-@Nullable component method"), providesSessionIdProvider.get());
  }

  /**
   * Each TimelineSendEventWorkCommon gets its own new work manager wrapper.
   */
  private TimelineSendEventWorkCommon getTimelineSendEventWorkCommon() {
    return new TimelineSendEventWorkCommon(getWorkManagerProvider());
  }

  /**
   * Reads providesGroupAPIProvider, which is assigned last in initialize3. Only call-time reads
   * like this one use it, so nothing captures it while it is still null.
   */
  private DefaultGetGroupDataTask getDefaultGetGroupDataTask() {
    return new DefaultGetGroupDataTask(providesGroupAPIProvider.get(), providesMonarchyProvider.get(), providesEventBusProvider.get());
  }

  /**
   * Runs the module function on the SessionParams field on each call, the same input the
   * providesHomeServerConnectionConfigProvider binding uses.
   */
  private HomeServerConnectionConfig getHomeServerConnectionConfig() {
    return SessionModule_ProvidesHomeServerConnectionConfigFactory.providesHomeServerConnectionConfig(sessionParams);
  }

  /**
   * A new resolver per call over a freshly derived connection config.
   */
  private DefaultContentUrlResolver getDefaultContentUrlResolver() {
    return new DefaultContentUrlResolver(getHomeServerConnectionConfig());
  }

  /**
   * Uses the session client from providesOkHttpClientProvider, built with the homeserver token
   * provider, while DefaultFileService is given the parent client instead. The Moshi is read from
   * the parent with a null check.
   */
  private FileUploader getFileUploader() {
    return new FileUploader(providesOkHttpClientProvider.get(), providesEventBusProvider.get(), getDefaultContentUrlResolver(), Preconditions.checkNotNull(matrixComponent.moshi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Module function on the shared Retrofit, called anew each time; only injectAddHttpPusherWorker
   * uses it.
   */
  private PushersAPI getPushersAPI() {
    return PushersModule_ProvidesPushersAPIFactory.providesPushersAPI(providesRetrofitProvider.get());
  }

  /**
   * The encrypt task gets its own new LocalEchoUpdater.
   */
  private DefaultEncryptEventTask getDefaultEncryptEventTask() {
    return new DefaultEncryptEventTask(getLocalEchoUpdater());
  }

  /**
   * Builds two LocalEchoUpdater objects per call, one passed directly and one inside the encrypt
   * task; both wrap the same Monarchy. The room API and bus are the scoped ones.
   */
  private DefaultSendVerificationMessageTask getDefaultSendVerificationMessageTask() {
    return new DefaultSendVerificationMessageTask(getLocalEchoUpdater(), getDefaultEncryptEventTask(), providesRoomAPIProvider.get(), providesEventBusProvider.get());
  }

  /**
   * A new task per call over the scoped crypto API and bus; the three gossip workers each get one.
   */
  private DefaultSendToDeviceTask getDefaultSendToDeviceTask() {
    return new DefaultSendToDeviceTask(providesCryptoAPIProvider.get(), providesEventBusProvider.get());
  }

  /**
   * Derived from the SessionParams field on every call through the module function; no value is
   * cached here.
   */
  private Credentials getCredentials() {
    return SessionModule_ProvidesCredentialsFactory.providesCredentials(sessionParams);
  }

  /**
   * Calls SessionModule.providesDeviceId directly on freshly derived credentials, so it yields
   * what providesDeviceIdProvider yields for the same SessionParams.
   */
  private String getDeviceIdString() {
    return SessionModule.providesDeviceId(getCredentials());
  }

  /**
   * A new MessageEncrypter built over the one MXOlmDevice, so a gossip worker encrypts with the
   * same olm device the crypto service uses.
   */
  private MessageEncrypter getMessageEncrypter() {
    return new MessageEncrypter(providesUserIdProvider.get(), getDeviceIdString(), mXOlmDeviceProvider.get());
  }

  /**
   * A new one-time key claim task over the scoped crypto API and bus.
   */
  private DefaultClaimOneTimeKeysForUsersDevice getDefaultClaimOneTimeKeysForUsersDevice() {
    return new DefaultClaimOneTimeKeysForUsersDevice(providesCryptoAPIProvider.get(), providesEventBusProvider.get());
  }

  /**
   * A new action per call, holding the shared olm device and its own claim task.
   */
  private EnsureOlmSessionsForDevicesAction getEnsureOlmSessionsForDevicesAction() {
    return new EnsureOlmSessionsForDevicesAction(mXOlmDeviceProvider.get(), getDefaultClaimOneTimeKeysForUsersDevice());
  }

  /**
   * First wiring pass: identity values from the SessionParams, session and crypto storage, the
   * HTTP stack, and many of the crypto objects. It stops before the crypto service is built,
   * because that service needs the room members task created early in initialize2.
   */
  private void initialize(final MatrixComponent matrixComponentParam, final SessionParams sessionParamsParam) {
    // Assigned first because the work manager wrapper, secret storing utils, realm keys utils,
    // files dir and several resolvers below capture it.
    this.contextProvider = new im_vector_matrix_android_internal_di_MatrixComponent_context(matrixComponentParam);
    // InstanceFactory returns this same SessionParams object on every get(). Credentials,
    // Retrofit, the sign-in-again task, the homeserver config, the identity service and the
    // session itself all derive from it.
    this.sessionParamsProvider = InstanceFactory.create(sessionParamsParam);
    // Unscoped, so each get() reruns the module function. Bindings that need a stable derived
    // value wrap it in DoubleCheck, as the session id and user id bindings do next.
    this.providesCredentialsProvider = SessionModule_ProvidesCredentialsFactory.create(sessionParamsProvider);
    // Scoped: the first get() derives the id from credentials and later gets return that same
    // String. It feeds the work manager wrapper, the files and cache directories, the Realm setup,
    // the token lookup and the gossiping managers.
    this.providesSessionIdProvider = DoubleCheck.provider(SessionModule_ProvidesSessionIdFactory.create(providesCredentialsProvider));
    this.workManagerProvider = WorkManagerProvider_Factory.create(contextProvider, providesSessionIdProvider);
    // Scoped bus with no inputs. Every task, worker and service in this component that takes an
    // EventBus shares this one; another SessionComponent instance holds its own DoubleCheck.
    this.providesEventBusProvider = DoubleCheck.provider(SessionModule_ProvidesEventBusFactory.create());
    this.secretStoringUtilsProvider = SecretStoringUtils_Factory.create(contextProvider);
    // Unscoped: every binding that takes RealmKeysUtils gets a new one, each with a new
    // SecretStoringUtils over the same context.
    this.realmKeysUtilsProvider = RealmKeysUtils_Factory.create(contextProvider, secretStoringUtilsProvider);
    // Scoped user id, derived once from credentials; it is read by many tasks, the resolvers, the
    // crypto objects and the md5 binding below.
    this.providesUserIdProvider = DoubleCheck.provider(SessionModule_ProvidesUserIdFactory.create(providesCredentialsProvider));
    // Scoped value the module computes once from the user id. The files dir, the crypto and
    // identity Realm configurations and CleanupSession take it.
    this.providesUserMd5Provider = DoubleCheck.provider(SessionModule_ProvidesUserMd5Factory.create(providesUserIdProvider));
    // Unscoped: each get() recomputes the directory from the providesUserMd5Provider value, the
    // session id and the context. The three Realm configurations and CleanupSession all take it.
    this.providesFilesDirProvider = SessionModule_ProvidesFilesDirFactory.create(providesUserMd5Provider, providesSessionIdProvider, contextProvider);
    // Unscoped factory object, captured only by the scoped configuration binding on the next line.
    this.sessionRealmConfigurationFactoryProvider = SessionRealmConfigurationFactory_Factory.create(realmKeysUtilsProvider, providesFilesDirProvider, providesSessionIdProvider, providesUserMd5Provider, contextProvider);
    this.providesRealmConfigurationProvider = DoubleCheck.provider(SessionModule_ProvidesRealmConfigurationFactory.create(sessionRealmConfigurationFactoryProvider));
    // Scoped Monarchy over the session Realm configuration. Because both are scoped, every binding
    // here that takes a Monarchy works through one object tied to one configuration.
    this.providesMonarchyProvider = DoubleCheck.provider(SessionModule_ProvidesMonarchyFactory.create(providesRealmConfigurationProvider));
    this.groupSummaryUpdaterProvider = GroupSummaryUpdater_Factory.create(workManagerProvider, providesSessionIdProvider, providesMonarchyProvider);
    this.defaultPruneEventTaskProvider = DefaultPruneEventTask_Factory.create(providesMonarchyProvider);
    // The raw (Provider) cast lets a provider of the concrete class stand where the factory
    // expects a provider of an interface type. It is unchecked at compile time, so a mismatched
    // pairing would surface only as a ClassCastException where the value is used. The same cast
    // recurs throughout the three passes.
    this.eventsPrunerProvider = EventsPruner_Factory.create(providesRealmConfigurationProvider, (Provider) defaultPruneEventTaskProvider);
    this.olmManagerProvider = new im_vector_matrix_android_internal_di_MatrixComponent_olmManager(matrixComponentParam);
    // Unscoped device id from credentials. MessageEncrypter, the verification bindings and the
    // crypto service take it, and getDeviceIdString gives the same value directly.
    this.providesDeviceIdProvider = SessionModule_ProvidesDeviceIdFactory.create(providesCredentialsProvider);
    this.moshiProvider = new im_vector_matrix_android_internal_di_MatrixComponent_moshi(matrixComponentParam);
    this.crossSigningKeysMapperProvider = CrossSigningKeysMapper_Factory.create(moshiProvider);
    // The migration gets a CrossSigningKeysMapper over the parent Moshi, from the same mapper
    // binding that RealmCryptoStore takes.
    this.realmCryptoStoreMigrationProvider = RealmCryptoStoreMigration_Factory.create(crossSigningKeysMapperProvider);
    this.providesRealmConfigurationProvider2 = DoubleCheck.provider(CryptoModule_ProvidesRealmConfigurationFactory.create(providesFilesDirProvider, providesUserMd5Provider, realmCryptoStoreMigrationProvider, realmKeysUtilsProvider));
    // Scoped crypto store. MXOlmDevice, the device list manager, both gossiping managers, keys
    // backup and the gossip workers all receive this single instance.
    this.realmCryptoStoreProvider = DoubleCheck.provider(RealmCryptoStore_Factory.create(providesRealmConfigurationProvider2, crossSigningKeysMapperProvider, providesCredentialsProvider));
    // Scoped, so one MXOlmDevice serves encryption, decryption, signing, key upload and keys
    // backup for this component.
    this.mXOlmDeviceProvider = DoubleCheck.provider(MXOlmDevice_Factory.create((Provider) realmCryptoStoreProvider));
    // Scoped holder over credentials, the crypto store and the olm device; the cross-signing init
    // task, the verification service and the crypto service share it.
    this.myDeviceInfoHolderProvider = DoubleCheck.provider(MyDeviceInfoHolder_Factory.create(providesCredentialsProvider, (Provider) realmCryptoStoreProvider, mXOlmDeviceProvider));
    // Scoped store with no inputs, shared by the incoming gossiping manager and the crypto
    // service.
    this.roomEncryptorsStoreProvider = DoubleCheck.provider(RoomEncryptorsStore_Factory.create());
    this.matrixConfigurationProvider = new im_vector_matrix_android_internal_di_MatrixComponent_matrixConfiguration(matrixComponentParam);
    // Scoped: the first get() reads the parent's MatrixConfiguration, and the config built from it
    // is kept for this component's life.
    this.providesMxCryptoConfigProvider = DoubleCheck.provider(SessionModule_ProvidesMxCryptoConfigFactory.create(matrixConfigurationProvider));
    // Unscoped: each get() wraps the shared Monarchy in a new SyncTokenStore, as syncTokenStore()
    // does, so every token store reads through that one Monarchy.
    this.syncTokenStoreProvider = SyncTokenStore_Factory.create(providesMonarchyProvider);
    this.okHttpClientProvider = new im_vector_matrix_android_internal_di_MatrixComponent_okHttpClient(matrixComponentParam);
    this.sessionParamsStoreProvider = new im_vector_matrix_android_internal_di_MatrixComponent_sessionParamsStore(matrixComponentParam);
    // Unscoped token lookup built from the session id and the parent's SessionParamsStore; the
    // scoped session client on the next line is its only taker.
    this.homeserverAccessTokenProvider = HomeserverAccessTokenProvider_Factory.create(providesSessionIdProvider, sessionParamsStoreProvider);
    this.providesOkHttpClientProvider = DoubleCheck.provider(SessionModule_ProvidesOkHttpClientFactory.create(okHttpClientProvider, (Provider) homeserverAccessTokenProvider));
    this.retrofitFactoryProvider = RetrofitFactory_Factory.create(moshiProvider);
    // Scoped Retrofit over the session client, the SessionParams and a RetrofitFactory. The
    // crypto, room keys, room, sync, filter, account, push, profile and other homeserver API
    // bindings are made from it, while the terms and widgets APIs use the parent client and a
    // RetrofitFactory instead.
    this.providesRetrofitProvider = DoubleCheck.provider(SessionModule_ProvidesRetrofitFactory.create(providesOkHttpClientProvider, sessionParamsProvider, retrofitFactoryProvider));
    // Scoped crypto API; the device, key, signature and send-to-device tasks below are unscoped
    // and all built over this one API.
    this.providesCryptoAPIProvider = DoubleCheck.provider(CryptoModule_ProvidesCryptoAPIFactory.create(providesRetrofitProvider));
    // Unscoped key download task over the scoped crypto API; the device list manager is its only
    // taker.
    this.defaultDownloadKeysForUsersProvider = DefaultDownloadKeysForUsers_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    this.matrixCoroutineDispatchersProvider = new im_vector_matrix_android_internal_di_MatrixComponent_matrixCoroutineDispatchers(matrixComponentParam);
    this.taskExecutorProvider = new im_vector_matrix_android_internal_di_MatrixComponent_taskExecutor(matrixComponentParam);
    // Scoped device list manager over the crypto store, olm device, sync token store, credentials,
    // the download task, the dispatchers and the task executor. It must follow the download task
    // binding it captures.
    this.deviceListManagerProvider = DoubleCheck.provider(DeviceListManager_Factory.create((Provider) realmCryptoStoreProvider, mXOlmDeviceProvider, syncTokenStoreProvider, providesCredentialsProvider, (Provider) defaultDownloadKeysForUsersProvider, matrixCoroutineDispatchersProvider, taskExecutorProvider));
    this.objectSignerProvider = ObjectSigner_Factory.create(providesCredentialsProvider, mXOlmDeviceProvider);
    this.mXOlmDecryptionFactoryProvider = MXOlmDecryptionFactory_Factory.create(mXOlmDeviceProvider, providesUserIdProvider);
    this.providesCryptoCoroutineScopeProvider = DoubleCheck.provider(CryptoModule_ProvidesCryptoCoroutineScopeFactory.create());
    // Scoped gossiping work manager over a work manager wrapper for this session; both gossiping
    // request managers use it.
    this.gossipingWorkManagerProvider = DoubleCheck.provider(GossipingWorkManager_Factory.create(workManagerProvider));
    // Scoped, and built ahead of the Megolm decryption factory, the room decryptor and the keys
    // importer, which all capture it.
    this.outgoingGossipingRequestManagerProvider = DoubleCheck.provider(OutgoingGossipingRequestManager_Factory.create(providesSessionIdProvider, (Provider) realmCryptoStoreProvider, matrixCoroutineDispatchersProvider, providesCryptoCoroutineScopeProvider, gossipingWorkManagerProvider));
    // Unscoped, so the Megolm encryption and decryption factories and the crypto service each get
    // their own MessageEncrypter, all over the one olm device.
    this.messageEncrypterProvider = MessageEncrypter_Factory.create(providesUserIdProvider, providesDeviceIdProvider, mXOlmDeviceProvider);
    this.defaultClaimOneTimeKeysForUsersDeviceProvider = DefaultClaimOneTimeKeysForUsersDevice_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    this.ensureOlmSessionsForDevicesActionProvider = EnsureOlmSessionsForDevicesAction_Factory.create(mXOlmDeviceProvider, (Provider) defaultClaimOneTimeKeysForUsersDeviceProvider);
    this.defaultSendToDeviceTaskProvider = DefaultSendToDeviceTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    // Unscoped factory of Megolm decryption objects. It captures the device list manager, outgoing
    // gossiping manager, encrypter, olm-session action, store and send-to-device task, so all of
    // those must already be assigned.
    this.mXMegolmDecryptionFactoryProvider = MXMegolmDecryptionFactory_Factory.create(providesUserIdProvider, mXOlmDeviceProvider, deviceListManagerProvider, outgoingGossipingRequestManagerProvider, messageEncrypterProvider, ensureOlmSessionsForDevicesActionProvider, (Provider) realmCryptoStoreProvider, (Provider) defaultSendToDeviceTaskProvider, matrixCoroutineDispatchersProvider, providesCryptoCoroutineScopeProvider);
    // Scoped, built from the olm and Megolm decryption factories; it must follow both.
    this.roomDecryptorProvider = DoubleCheck.provider(RoomDecryptorProvider_Factory.create(mXOlmDecryptionFactoryProvider, mXMegolmDecryptionFactoryProvider));
    // Unscoped importer over the olm device, the room decryptor, the outgoing gossiping manager
    // and the crypto store.
    this.megolmSessionDataImporterProvider = MegolmSessionDataImporter_Factory.create(mXOlmDeviceProvider, roomDecryptorProvider, outgoingGossipingRequestManagerProvider, (Provider) realmCryptoStoreProvider);
    // Scoped room keys API. Each backup task binding that follows is unscoped and built over it
    // and the shared bus.
    this.providesRoomKeysAPIProvider = DoubleCheck.provider(CryptoModule_ProvidesRoomKeysAPIFactory.create(providesRetrofitProvider));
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
    // Scoped keys backup service that captures all the backup task providers listed above along
    // with the store, olm device, signer and importer, so it must come after them; the later
    // set-verification action and Megolm encryption factory capture this one instance.
    this.defaultKeysBackupServiceProvider = DoubleCheck.provider(DefaultKeysBackupService_Factory.create(providesUserIdProvider, providesCredentialsProvider, (Provider) realmCryptoStoreProvider, mXOlmDeviceProvider, objectSignerProvider, megolmSessionDataImporterProvider, (Provider) defaultCreateKeysBackupVersionTaskProvider, (Provider) defaultDeleteBackupTaskProvider, (Provider) defaultDeleteRoomSessionDataTaskProvider, (Provider) defaultDeleteRoomSessionsDataTaskProvider, (Provider) defaultDeleteSessionsDataTaskProvider, (Provider) defaultGetKeysBackupLastVersionTaskProvider, (Provider) defaultGetKeysBackupVersionTaskProvider, (Provider) defaultGetRoomSessionDataTaskProvider, (Provider) defaultGetRoomSessionsDataTaskProvider, (Provider) defaultGetSessionsDataTaskProvider, (Provider) defaultStoreRoomSessionDataTaskProvider, (Provider) defaultStoreRoomSessionsDataTaskProvider, (Provider) defaultStoreSessionsDataTaskProvider, (Provider) defaultUpdateKeysBackupVersionTaskProvider, taskExecutorProvider, matrixCoroutineDispatchersProvider, providesCryptoCoroutineScopeProvider));
    this.defaultUploadKeysTaskProvider = DefaultUploadKeysTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    // Scoped uploader over credentials, the olm device, the signer and an upload keys task; the
    // crypto service takes it.
    this.oneTimeKeysUploaderProvider = DoubleCheck.provider(OneTimeKeysUploader_Factory.create(providesCredentialsProvider, mXOlmDeviceProvider, objectSignerProvider, (Provider) defaultUploadKeysTaskProvider));
    // Scoped manager that captures the crypto config, gossiping work manager, encryptors store and
    // room decryptor, so it follows all four.
    this.incomingGossipingRequestManagerProvider = DoubleCheck.provider(IncomingGossipingRequestManager_Factory.create(providesSessionIdProvider, providesCredentialsProvider, (Provider) realmCryptoStoreProvider, providesMxCryptoConfigProvider, gossipingWorkManagerProvider, roomEncryptorsStoreProvider, roomDecryptorProvider, matrixCoroutineDispatchersProvider, providesCryptoCoroutineScopeProvider));
    // Unscoped action over the crypto store, user id and keys backup service; the verification
    // service and the crypto service each get their own.
    this.setDeviceVerificationActionProvider = SetDeviceVerificationAction_Factory.create((Provider) realmCryptoStoreProvider, providesUserIdProvider, defaultKeysBackupServiceProvider);
    this.resourcesProvider = new im_vector_matrix_android_internal_di_MatrixComponent_resources(matrixComponentParam);
    // The resources adapter is read only here, when the StringProvider is first built.
    this.stringProvider = SingleCheck.provider(StringProvider_Factory.create(resourcesProvider));
    // Parser, HTML renderer and text renderer come from RoomModule factories with no inputs; this
    // parser binding is unscoped, so each LocalEchoEventFactory gets a new MarkdownParser.
    this.markdownParserProvider = MarkdownParser_Factory.create(RoomModule_ProvidesParserFactory.create(), RoomModule_ProvidesHtmlRendererFactory.create(), RoomModule_ProvidesTextContentRendererFactory.create());
    // TextPillsUtils gets its comparator from a factory with no inputs, new on each get().
    this.textPillsUtilsProvider = TextPillsUtils_Factory.create(MentionLinkSpecComparator_Factory.create());
    this.roomDisplayNameResolverProvider = RoomDisplayNameResolver_Factory.create(contextProvider, providesMonarchyProvider, providesUserIdProvider);
    this.roomAvatarResolverProvider = RoomAvatarResolver_Factory.create(providesMonarchyProvider, providesUserIdProvider);
    // A placeholder made before anything can use it: the timeline decryptor, the event relation
    // task, the verification bindings and the room service factories capture this object now, and
    // initialize2 installs the real provider. A get() before that installation throws
    // IllegalStateException.
    this.defaultCryptoServiceProvider = new DelegateFactory<>();
    this.timelineEventDecryptorProvider = DoubleCheck.provider(TimelineEventDecryptor_Factory.create(providesRealmConfigurationProvider, (Provider) defaultCryptoServiceProvider));
    // Unscoped factory used by the local echo repository, the room members task and the shield
    // trust updater; getRoomSummaryUpdater builds the same graph directly for the sync path.
    this.roomSummaryUpdaterProvider = RoomSummaryUpdater_Factory.create(providesUserIdProvider, roomDisplayNameResolverProvider, roomAvatarResolverProvider, timelineEventDecryptorProvider, providesEventBusProvider, providesMonarchyProvider);
    this.readReceiptsSummaryMapperProvider = ReadReceiptsSummaryMapper_Factory.create(providesRealmConfigurationProvider);
    this.timelineEventMapperProvider = TimelineEventMapper_Factory.create(readReceiptsSummaryMapperProvider);
    // Unscoped repository over Monarchy, the room summary updater, the bus and the timeline event
    // mapper; each get() builds a new one.
    this.localEchoRepositoryProvider = LocalEchoRepository_Factory.create(providesMonarchyProvider, roomSummaryUpdaterProvider, providesEventBusProvider, timelineEventMapperProvider);
    // Unscoped: each get() builds a new LocalEchoEventFactory with a new parser, pills utils and
    // repository, sharing the context, user id, StringProvider and task executor.
    this.localEchoEventFactoryProvider = LocalEchoEventFactory_Factory.create(contextProvider, providesUserIdProvider, stringProvider, markdownParserProvider, textPillsUtilsProvider, taskExecutorProvider, localEchoRepositoryProvider);
    // Transport factory for verification over room messages. It captures the local echo event
    // factory above, so it has to follow it.
    this.verificationTransportRoomMessageFactoryProvider = VerificationTransportRoomMessageFactory_Factory.create(workManagerProvider, stringProvider, providesSessionIdProvider, providesUserIdProvider, providesDeviceIdProvider, localEchoEventFactoryProvider, taskExecutorProvider);
    // To-device transport factory over the send-to-device task, device id and task executor.
    this.verificationTransportToDeviceFactoryProvider = VerificationTransportToDeviceFactory_Factory.create((Provider) defaultSendToDeviceTaskProvider, providesDeviceIdProvider, taskExecutorProvider);
    this.defaultUploadSigningKeysTaskProvider = DefaultUploadSigningKeysTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    this.defaultUploadSignaturesTaskProvider = DefaultUploadSignaturesTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    // Unscoped cross-signing init task combining the olm device, device info holder and two upload
    // tasks; the cross-signing service on the next line captures it.
    this.defaultInitializeCrossSigningTaskProvider = DefaultInitializeCrossSigningTask_Factory.create(providesUserIdProvider, mXOlmDeviceProvider, myDeviceInfoHolderProvider, (Provider) defaultUploadSigningKeysTaskProvider, (Provider) defaultUploadSignaturesTaskProvider);
    // Scoped cross-signing service over the store, the device list manager, the init and signature
    // tasks and the crypto coroutine scope; the verification service and the room creation task
    // capture it.
    this.defaultCrossSigningServiceProvider = DoubleCheck.provider(DefaultCrossSigningService_Factory.create(providesUserIdProvider, (Provider) realmCryptoStoreProvider, deviceListManagerProvider, (Provider) defaultInitializeCrossSigningTaskProvider, (Provider) defaultUploadSignaturesTaskProvider, taskExecutorProvider, matrixCoroutineDispatchersProvider, providesCryptoCoroutineScopeProvider, providesEventBusProvider));
    // Scoped verification service that captures both gossiping managers, the device info holder,
    // the device list manager, the set-verification action, both transport factories and the
    // cross-signing service, so it must follow all of them.
    this.defaultVerificationServiceProvider = DoubleCheck.provider(DefaultVerificationService_Factory.create(providesUserIdProvider, providesDeviceIdProvider, (Provider) realmCryptoStoreProvider, outgoingGossipingRequestManagerProvider, incomingGossipingRequestManagerProvider, myDeviceInfoHolderProvider, deviceListManagerProvider, setDeviceVerificationActionProvider, matrixCoroutineDispatchersProvider, verificationTransportRoomMessageFactoryProvider, verificationTransportToDeviceFactoryProvider, (Provider) defaultCrossSigningServiceProvider, providesCryptoCoroutineScopeProvider, taskExecutorProvider));
    // Scoped repository with no inputs, shared by the Megolm encryption factory and the crypto
    // service.
    this.warnOnUnknownDeviceRepositoryProvider = DoubleCheck.provider(WarnOnUnknownDeviceRepository_Factory.create());
    // Unscoped Megolm encryption factory over the olm device, keys backup, store, device list, the
    // olm-session action, credentials, send-to-device task, encrypter and the repository above.
    this.mXMegolmEncryptionFactoryProvider = MXMegolmEncryptionFactory_Factory.create(mXOlmDeviceProvider, defaultKeysBackupServiceProvider, (Provider) realmCryptoStoreProvider, deviceListManagerProvider, ensureOlmSessionsForDevicesActionProvider, providesCredentialsProvider, (Provider) defaultSendToDeviceTaskProvider, messageEncrypterProvider, warnOnUnknownDeviceRepositoryProvider);
    this.ensureOlmSessionsForUsersActionProvider = EnsureOlmSessionsForUsersAction_Factory.create(mXOlmDeviceProvider, (Provider) realmCryptoStoreProvider, ensureOlmSessionsForDevicesActionProvider);
    // Unscoped olm encryption factory; it needs the users olm-session action built on the line
    // before.
    this.mXOlmEncryptionFactoryProvider = MXOlmEncryptionFactory_Factory.create(mXOlmDeviceProvider, (Provider) realmCryptoStoreProvider, messageEncrypterProvider, deviceListManagerProvider, matrixCoroutineDispatchersProvider, ensureOlmSessionsForUsersActionProvider);
    this.defaultDeleteDeviceTaskProvider = DefaultDeleteDeviceTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    this.defaultDeleteDeviceWithUserPasswordTaskProvider = DefaultDeleteDeviceWithUserPasswordTask_Factory.create(providesCryptoAPIProvider, providesUserIdProvider, providesEventBusProvider);
    this.defaultGetDevicesTaskProvider = DefaultGetDevicesTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
  }

  /**
   * Second pass: installs the crypto service, then builds the room, timeline, membership, push,
   * user, filter, identity and sign-out bindings that read it or the fields from the first pass.
   */
  private void initialize2(final MatrixComponent matrixComponentParam,
      final SessionParams sessionParamsParam) {
    this.defaultGetDeviceInfoTaskProvider = DefaultGetDeviceInfoTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    this.defaultSetDeviceNameTaskProvider = DefaultSetDeviceNameTask_Factory.create(providesCryptoAPIProvider, providesEventBusProvider);
    // Scoped room API. The room tasks below and the send, relation and redact workers all share
    // it.
    this.providesRoomAPIProvider = DoubleCheck.provider(RoomModule_ProvidesRoomAPIFactory.create(providesRetrofitProvider));
    // Unscoped members task. One of its inputs is the room summary updater, whose decryptor reads
    // the crypto placeholder, while the crypto service takes this task, so the service indirectly
    // depends on itself; the placeholder lets this task be built before the delegate exists.
    this.defaultLoadRoomMembersTaskProvider = DefaultLoadRoomMembersTask_Factory.create(providesRoomAPIProvider, providesMonarchyProvider, syncTokenStoreProvider, roomSummaryUpdaterProvider, RoomMemberEventHandler_Factory.create(), providesEventBusProvider);
    // Installs the scoped crypto service behind the placeholder. Every provider in its argument
    // list must already be assigned, and setDelegate throws IllegalStateException if called a
    // second time on the same placeholder.
    DelegateFactory.setDelegate(defaultCryptoServiceProvider, DoubleCheck.provider(DefaultCryptoService_Factory.create(olmManagerProvider, providesUserIdProvider, providesDeviceIdProvider, myDeviceInfoHolderProvider, (Provider) realmCryptoStoreProvider, roomEncryptorsStoreProvider, mXOlmDeviceProvider, providesMxCryptoConfigProvider, deviceListManagerProvider, defaultKeysBackupServiceProvider, objectSignerProvider, oneTimeKeysUploaderProvider, roomDecryptorProvider, defaultVerificationServiceProvider, defaultCrossSigningServiceProvider, incomingGossipingRequestManagerProvider, outgoingGossipingRequestManagerProvider, setDeviceVerificationActionProvider, megolmSessionDataImporterProvider, warnOnUnknownDeviceRepositoryProvider, mXMegolmEncryptionFactoryProvider, mXOlmEncryptionFactoryProvider, (Provider) defaultDeleteDeviceTaskProvider, (Provider) defaultDeleteDeviceWithUserPasswordTaskProvider, (Provider) defaultGetDevicesTaskProvider, (Provider) defaultGetDeviceInfoTaskProvider, (Provider) defaultSetDeviceNameTaskProvider, (Provider) defaultUploadKeysTaskProvider, (Provider) defaultLoadRoomMembersTaskProvider, providesMonarchyProvider, matrixCoroutineDispatchersProvider, taskExecutorProvider, providesCryptoCoroutineScopeProvider, ensureOlmSessionsForDevicesActionProvider, (Provider) defaultSendToDeviceTaskProvider, messageEncrypterProvider)));
    // From here on, captures of the crypto placeholder are safe to get(), since the delegate is
    // now installed.
    this.defaultEventRelationsAggregationTaskProvider = DefaultEventRelationsAggregationTask_Factory.create(providesMonarchyProvider, (Provider) defaultCryptoServiceProvider);
    this.eventRelationsAggregationUpdaterProvider = EventRelationsAggregationUpdater_Factory.create(providesRealmConfigurationProvider, providesUserIdProvider, (Provider) defaultEventRelationsAggregationTaskProvider);
    this.roomTombstoneEventLiveObserverProvider = RoomTombstoneEventLiveObserver_Factory.create(providesRealmConfigurationProvider);
    this.roomCreateEventLiveObserverProvider = RoomCreateEventLiveObserver_Factory.create(providesRealmConfigurationProvider);
    this.defaultRoomVerificationUpdateTaskProvider = DefaultRoomVerificationUpdateTask_Factory.create(providesUserIdProvider, providesDeviceIdProvider, (Provider) defaultCryptoServiceProvider);
    this.verificationMessageLiveObserverProvider = VerificationMessageLiveObserver_Factory.create(providesRealmConfigurationProvider, defaultRoomVerificationUpdateTaskProvider, (Provider) defaultCryptoServiceProvider, defaultVerificationServiceProvider, taskExecutorProvider);
    // Binds the Set<LiveEntityObserver> from six individual providers and no collection providers;
    // a null from any member makes that get() fail.
    this.setOfLiveEntityObserverProvider = SetFactory.<LiveEntityObserver>builder(6, 0).addProvider(groupSummaryUpdaterProvider).addProvider(eventsPrunerProvider).addProvider(eventRelationsAggregationUpdaterProvider).addProvider(roomTombstoneEventLiveObserverProvider).addProvider(roomCreateEventLiveObserverProvider).addProvider(verificationMessageLiveObserverProvider).build();
    // Unscoped mapper built over the timeline event mapper; the room factory and room service take
    // it.
    this.roomSummaryMapperProvider = RoomSummaryMapper_Factory.create(timelineEventMapperProvider);
    this.directChatsHelperProvider = DirectChatsHelper_Factory.create(providesRealmConfigurationProvider);
    this.providesAccountDataAPIProvider = AccountDataModule_ProvidesAccountDataAPIFactory.create(providesRetrofitProvider);
    this.defaultUpdateUserAccountDataTaskProvider = DefaultUpdateUserAccountDataTask_Factory.create(providesAccountDataAPIProvider, providesUserIdProvider, providesEventBusProvider);
    this.defaultSetReadMarkersTaskProvider = DefaultSetReadMarkersTask_Factory.create(providesRoomAPIProvider, providesMonarchyProvider, RoomFullyReadHandler_Factory.create(), ReadReceiptHandler_Factory.create(), providesUserIdProvider, providesEventBusProvider);
    // Unscoped room creation task over the room API, Monarchy, direct chats helper, account data
    // and read marker tasks, the Realm configuration, cross-signing service and device list
    // manager.
    this.defaultCreateRoomTaskProvider = DefaultCreateRoomTask_Factory.create(providesRoomAPIProvider, providesMonarchyProvider, directChatsHelperProvider, (Provider) defaultUpdateUserAccountDataTaskProvider, (Provider) defaultSetReadMarkersTaskProvider, providesRealmConfigurationProvider, (Provider) defaultCrossSigningServiceProvider, deviceListManagerProvider, providesEventBusProvider);
    // Reuses the read markers task binding above, as do the mark-all-read task and the membership
    // and read service factories.
    this.defaultJoinRoomTaskProvider = DefaultJoinRoomTask_Factory.create(providesRoomAPIProvider, (Provider) defaultSetReadMarkersTaskProvider, providesRealmConfigurationProvider, providesEventBusProvider);
    this.defaultMarkAllRoomsReadTaskProvider = DefaultMarkAllRoomsReadTask_Factory.create((Provider) defaultSetReadMarkersTaskProvider);
    this.defaultSaveBreadcrumbsTaskProvider = DefaultSaveBreadcrumbsTask_Factory.create(providesMonarchyProvider);
    // Combines the save-breadcrumbs task with the account data update task over Monarchy; both are
    // unscoped, so each get() builds new ones.
    this.defaultUpdateBreadcrumbsTaskProvider = DefaultUpdateBreadcrumbsTask_Factory.create((Provider) defaultSaveBreadcrumbsTaskProvider, (Provider) defaultUpdateUserAccountDataTaskProvider, providesMonarchyProvider);
    this.defaultGetRoomIdByAliasTaskProvider = DefaultGetRoomIdByAliasTask_Factory.create(providesMonarchyProvider, providesRoomAPIProvider, providesEventBusProvider);
    this.defaultFilterRepositoryProvider = DefaultFilterRepository_Factory.create(providesMonarchyProvider);
    this.tokenChunkEventPersistorProvider = TokenChunkEventPersistor_Factory.create(providesMonarchyProvider);
    // Both the context task and the pagination task capture the same filter repository and chunk
    // persistor bindings, each unscoped.
    this.defaultGetContextOfEventTaskProvider = DefaultGetContextOfEventTask_Factory.create(providesRoomAPIProvider, (Provider) defaultFilterRepositoryProvider, tokenChunkEventPersistorProvider, providesEventBusProvider);
    this.defaultPaginationTaskProvider = DefaultPaginationTask_Factory.create(providesRoomAPIProvider, (Provider) defaultFilterRepositoryProvider, tokenChunkEventPersistorProvider, providesEventBusProvider);
    this.defaultFetchNextTokenAndPaginateTaskProvider = DefaultFetchNextTokenAndPaginateTask_Factory.create(providesRoomAPIProvider, providesMonarchyProvider, (Provider) defaultFilterRepositoryProvider, (Provider) defaultPaginationTaskProvider, providesEventBusProvider);
    // Timeline service factory over Monarchy, bus, executor, the context and pagination tasks, the
    // scoped timeline decryptor and the event and receipt mappers.
    this.defaultTimelineService_AssistedFactoryProvider = DefaultTimelineService_AssistedFactory_Factory.create(providesMonarchyProvider, providesEventBusProvider, taskExecutorProvider, (Provider) defaultGetContextOfEventTaskProvider, timelineEventDecryptorProvider, (Provider) defaultPaginationTaskProvider, (Provider) defaultFetchNextTokenAndPaginateTaskProvider, timelineEventMapperProvider, readReceiptsSummaryMapperProvider);
    this.timelineSendEventWorkCommonProvider = TimelineSendEventWorkCommon_Factory.create(workManagerProvider);
    // Send service factory over the work manager wrapper, send work helper, session id, local echo
    // factory, crypto placeholder, executor and local echo repository.
    this.defaultSendService_AssistedFactoryProvider = DefaultSendService_AssistedFactory_Factory.create(workManagerProvider, timelineSendEventWorkCommonProvider, providesSessionIdProvider, localEchoEventFactoryProvider, (Provider) defaultCryptoServiceProvider, taskExecutorProvider, localEchoRepositoryProvider);
    this.draftRepositoryProvider = DraftRepository_Factory.create(providesMonarchyProvider);
    this.defaultDraftService_AssistedFactoryProvider = DefaultDraftService_AssistedFactory_Factory.create(draftRepositoryProvider, taskExecutorProvider, matrixCoroutineDispatchersProvider);
    this.stateEventDataSourceProvider = StateEventDataSource_Factory.create(providesMonarchyProvider);
    this.defaultSendStateTaskProvider = DefaultSendStateTask_Factory.create(providesRoomAPIProvider, providesEventBusProvider);
    // The state service factory captures the state data source and send-state task assigned on the
    // two lines before.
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
    // Membership service factory capturing the members, invite, join, leave and admin tasks built
    // above it.
    this.defaultMembershipService_AssistedFactoryProvider = DefaultMembershipService_AssistedFactory_Factory.create(providesMonarchyProvider, taskExecutorProvider, (Provider) defaultLoadRoomMembersTaskProvider, (Provider) defaultInviteTaskProvider, (Provider) defaultJoinRoomTaskProvider, (Provider) defaultLeaveRoomTaskProvider, (Provider) defaultMembershipAdminTaskProvider, providesUserIdProvider);
    this.providesPushRulesApiProvider = PushersModule_ProvidesPushRulesApiFactory.create(providesRetrofitProvider);
    this.defaultRemovePushRuleTaskProvider = DefaultRemovePushRuleTask_Factory.create(providesPushRulesApiProvider, providesEventBusProvider);
    this.defaultAddPushRuleTaskProvider = DefaultAddPushRuleTask_Factory.create(providesPushRulesApiProvider, providesEventBusProvider);
    // Notification state task over Monarchy and both push rule add and remove tasks; the room push
    // rule service factory takes it.
    this.defaultSetRoomNotificationStateTaskProvider = DefaultSetRoomNotificationStateTask_Factory.create(providesMonarchyProvider, (Provider) defaultRemovePushRuleTaskProvider, (Provider) defaultAddPushRuleTaskProvider);
    this.defaultRoomPushRuleService_AssistedFactoryProvider = DefaultRoomPushRuleService_AssistedFactory_Factory.create((Provider) defaultSetRoomNotificationStateTaskProvider, providesMonarchyProvider, taskExecutorProvider);
    // Scoped room factory capturing every per-room assisted factory created above, plus the room
    // summary mapper, crypto placeholder, executor and send-state task; it must follow all of
    // them.
    this.defaultRoomFactoryProvider = DoubleCheck.provider(DefaultRoomFactory_Factory.create(providesMonarchyProvider, roomSummaryMapperProvider, (Provider) defaultCryptoServiceProvider, (Provider) defaultTimelineService_AssistedFactoryProvider, (Provider) defaultSendService_AssistedFactoryProvider, (Provider) defaultDraftService_AssistedFactoryProvider, (Provider) defaultStateService_AssistedFactoryProvider, (Provider) defaultUploadsService_AssistedFactoryProvider, (Provider) defaultReportingService_AssistedFactoryProvider, (Provider) defaultReadService_AssistedFactoryProvider, (Provider) defaultTypingService_AssistedFactoryProvider, (Provider) defaultTagsService_AssistedFactoryProvider, (Provider) defaultRelationService_AssistedFactoryProvider, (Provider) defaultMembershipService_AssistedFactoryProvider, (Provider) defaultRoomPushRuleService_AssistedFactoryProvider, taskExecutorProvider, (Provider) defaultSendStateTaskProvider));
    // Scoped getter over Monarchy and the room factory; the room service and the push condition
    // resolver share it.
    this.defaultRoomGetterProvider = DoubleCheck.provider(DefaultRoomGetter_Factory.create(providesMonarchyProvider, (Provider) defaultRoomFactoryProvider));
    // Unscoped room service; each get() builds a new one over the shared getter, room factory
    // chain and tasks.
    this.defaultRoomServiceProvider = DefaultRoomService_Factory.create(providesMonarchyProvider, roomSummaryMapperProvider, (Provider) defaultCreateRoomTaskProvider, (Provider) defaultJoinRoomTaskProvider, (Provider) defaultMarkAllRoomsReadTaskProvider, (Provider) defaultUpdateBreadcrumbsTaskProvider, (Provider) defaultGetRoomIdByAliasTaskProvider, (Provider) defaultRoomGetterProvider, taskExecutorProvider);
    this.defaultGetPublicRoomTaskProvider = DefaultGetPublicRoomTask_Factory.create(providesRoomAPIProvider, providesEventBusProvider);
    this.defaultGetThirdPartyProtocolsTaskProvider = DefaultGetThirdPartyProtocolsTask_Factory.create(providesRoomAPIProvider, providesEventBusProvider);
    this.defaultRoomDirectoryServiceProvider = DefaultRoomDirectoryService_Factory.create((Provider) defaultGetPublicRoomTaskProvider, (Provider) defaultJoinRoomTaskProvider, (Provider) defaultGetThirdPartyProtocolsTaskProvider, taskExecutorProvider);
    this.defaultGroupServiceProvider = DefaultGroupService_Factory.create(providesMonarchyProvider);
    this.userDataSourceProvider = UserDataSource_Factory.create(providesMonarchyProvider);
    // Scoped search API; the user search task is built over it.
    this.providesSearchUserAPIProvider = DoubleCheck.provider(UserModule_ProvidesSearchUserAPIFactory.create(providesRetrofitProvider));
    this.defaultSearchUserTaskProvider = DefaultSearchUserTask_Factory.create(providesSearchUserAPIProvider, providesEventBusProvider);
    this.defaultSaveIgnoredUsersTaskProvider = DefaultSaveIgnoredUsersTask_Factory.create(providesMonarchyProvider);
    // Ignored-users update task over the account data API, Monarchy, the save task, user id and
    // bus.
    this.defaultUpdateIgnoredUserIdsTaskProvider = DefaultUpdateIgnoredUserIdsTask_Factory.create(providesAccountDataAPIProvider, providesMonarchyProvider, (Provider) defaultSaveIgnoredUsersTaskProvider, providesUserIdProvider, providesEventBusProvider);
    this.defaultUserServiceProvider = DefaultUserService_Factory.create(userDataSourceProvider, (Provider) defaultSearchUserTaskProvider, (Provider) defaultUpdateIgnoredUserIdsTaskProvider, taskExecutorProvider);
    // Scoped filter API; the save filter task captures it along with the filter repository.
    this.providesFilterApiProvider = DoubleCheck.provider(FilterModule_ProvidesFilterApiFactory.create(providesRetrofitProvider));
    this.defaultSaveFilterTaskProvider = DefaultSaveFilterTask_Factory.create(providesUserIdProvider, providesFilterApiProvider, (Provider) defaultFilterRepositoryProvider, providesEventBusProvider);
    this.defaultFilterServiceProvider = DefaultFilterService_Factory.create((Provider) defaultSaveFilterTaskProvider, taskExecutorProvider);
    // Session clear-cache task binding, captured by DefaultCacheService and CleanupSession.
    this.providesClearCacheTaskProvider = CacheModule_ProvidesClearCacheTaskFactory.create(providesRealmConfigurationProvider);
    this.defaultCacheServiceProvider = DefaultCacheService_Factory.create(providesClearCacheTaskProvider, taskExecutorProvider);
    this.providesSignOutAPIProvider = DoubleCheck.provider(SignOutModule_ProvidesSignOutAPIFactory.create(providesRetrofitProvider));
    // Scoped identity API holder with no inputs; the identity tasks and the identity service share
    // it.
    this.identityApiProvider = DoubleCheck.provider(IdentityApiProvider_Factory.create());
    // Scoped identity configuration; RealmIdentityStore on the next line is built over it.
    this.providesIdentityRealmConfigurationProvider = DoubleCheck.provider(IdentityModule_ProvidesIdentityRealmConfigurationFactory.create(realmKeysUtilsProvider, providesFilesDirProvider, providesUserMd5Provider));
    this.realmIdentityStoreProvider = DoubleCheck.provider(RealmIdentityStore_Factory.create(providesIdentityRealmConfigurationProvider));
    this.identityAccessTokenProvider = IdentityAccessTokenProvider_Factory.create((Provider) realmIdentityStoreProvider);
    this.defaultIdentityDisconnectTaskProvider = DefaultIdentityDisconnectTask_Factory.create(identityApiProvider, (Provider) identityAccessTokenProvider);
    // Parent session manager, read only through the CleanupSession binding.
    this.sessionManagerProvider = new im_vector_matrix_android_internal_di_MatrixComponent_sessionManager(matrixComponentParam);
    this.providesClearCacheTaskProvider2 = CryptoModule_ProvidesClearCacheTaskFactory.create(providesRealmConfigurationProvider2);
    // Session cache directory binding; CleanupSession and DefaultFileService take it.
    this.providesCacheDirProvider = SessionModule_ProvidesCacheDirFactory.create(providesSessionIdProvider, contextProvider);
    // Cleanup takes the work manager wrapper, session id, session manager, params store, both
    // clear-cache tasks, files and cache dirs, realm keys utils, both Realm configurations and the
    // providesUserMd5Provider value, so it must follow all of them.
    this.cleanupSessionProvider = CleanupSession_Factory.create(workManagerProvider, providesSessionIdProvider, sessionManagerProvider, sessionParamsStoreProvider, providesClearCacheTaskProvider, providesClearCacheTaskProvider2, providesFilesDirProvider, providesCacheDirProvider, realmKeysUtilsProvider, providesRealmConfigurationProvider, providesRealmConfigurationProvider2, providesUserMd5Provider);
    // Sign-out task over the sign-out API, bus, identity disconnect task and cleanup; the
    // deactivate-account task in initialize3 reuses the same disconnect and cleanup bindings.
    this.defaultSignOutTaskProvider = DefaultSignOutTask_Factory.create(providesSignOutAPIProvider, providesEventBusProvider, (Provider) defaultIdentityDisconnectTaskProvider, cleanupSessionProvider);
    // Sign-in-again task over the sign-out API, the SessionParams, the parent params store and the
    // bus.
    this.defaultSignInAgainTaskProvider = DefaultSignInAgainTask_Factory.create(providesSignOutAPIProvider, sessionParamsProvider, sessionParamsStoreProvider, providesEventBusProvider);
    this.defaultSignOutServiceProvider = DefaultSignOutService_Factory.create((Provider) defaultSignOutTaskProvider, (Provider) defaultSignInAgainTaskProvider, sessionParamsStoreProvider, matrixCoroutineDispatchersProvider, taskExecutorProvider);
    this.defaultSavePushRulesTaskProvider = DefaultSavePushRulesTask_Factory.create(providesMonarchyProvider);
    this.defaultGetPushRulesTaskProvider = DefaultGetPushRulesTask_Factory.create(providesPushRulesApiProvider, (Provider) defaultSavePushRulesTaskProvider, providesEventBusProvider);
    this.defaultUpdatePushRuleEnableStatusTaskProvider = DefaultUpdatePushRuleEnableStatusTask_Factory.create(providesPushRulesApiProvider, providesEventBusProvider);
    this.defaultUpdatePushRuleActionsTaskProvider = DefaultUpdatePushRuleActionsTask_Factory.create(providesPushRulesApiProvider, providesEventBusProvider);
    // Scoped push rule service built from the get, enable, add, actions and remove tasks. The sync
    // response handler, the push processing task and the session share this instance.
    this.defaultPushRuleServiceProvider = DoubleCheck.provider(DefaultPushRuleService_Factory.create((Provider) defaultGetPushRulesTaskProvider, (Provider) defaultUpdatePushRuleEnableStatusTaskProvider, (Provider) defaultAddPushRuleTaskProvider, (Provider) defaultUpdatePushRuleActionsTaskProvider, (Provider) defaultRemovePushRuleTaskProvider, taskExecutorProvider, providesMonarchyProvider));
    this.providesPushersAPIProvider = PushersModule_ProvidesPushersAPIFactory.create(providesRetrofitProvider);
    this.defaultGetPushersTaskProvider = DefaultGetPushersTask_Factory.create(providesPushersAPIProvider, providesMonarchyProvider, providesEventBusProvider);
    this.defaultRemovePusherTaskProvider = DefaultRemovePusherTask_Factory.create(providesPushersAPIProvider, providesMonarchyProvider, providesEventBusProvider);
    // Unscoped pushers service over the work manager wrapper, Monarchy, session id, the get and
    // remove pusher tasks and the executor.
    this.defaultPushersServiceProvider = DefaultPushersService_Factory.create(workManagerProvider, providesMonarchyProvider, providesSessionIdProvider, (Provider) defaultGetPushersTaskProvider, (Provider) defaultRemovePusherTaskProvider, taskExecutorProvider);
    this.accountDataMapperProvider = AccountDataMapper_Factory.create(moshiProvider);
    // Account data source over Monarchy and a mapper that uses the parent Moshi; terms, widgets,
    // integration and identity bindings in initialize3 capture it.
    this.accountDataDataSourceProvider = AccountDataDataSource_Factory.create(providesMonarchyProvider, accountDataMapperProvider);
  }

  /**
   * Third pass: terms, files, profile, widgets, the sync path, network checks, account, identity
   * and trust bindings, and finally the scoped DefaultSession and group API.
   */
  private void initialize3(MatrixComponent matrixComponentParam, SessionParams instance) {
    // Scoped terms API built from the parent client and the RetrofitFactory binding rather than
    // from the session Retrofit.
    this.providesTermsAPIProvider =
        DoubleCheck.provider(
            TermsModule_ProvidesTermsAPIFactory.create(
                okHttpClientProvider, retrofitFactoryProvider));
    // Unscoped OpenID API from the session Retrofit; the OpenID token task is built over it.
    this.providesOpenIdAPIProvider =
        OpenIdModule_ProvidesOpenIdAPIFactory.create(providesRetrofitProvider);
    this.defaultGetOpenIdTokenTaskProvider =
        DefaultGetOpenIdTokenTask_Factory.create(
            providesUserIdProvider, providesOpenIdAPIProvider, providesEventBusProvider);
    // Unscoped terms service over the parent client, account data source, terms API,
    // RetrofitFactory, OpenID task, a register task, the account data update task, dispatchers and
    // executor.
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
    this.cacheDirProvider =
        new im_vector_matrix_android_internal_di_MatrixComponent_cacheDir(
            matrixComponentParam);
    this.externalFilesDirProvider =
        new im_vector_matrix_android_internal_di_MatrixComponent_externalFilesDir(
            matrixComponentParam);
    // Unscoped homeserver config from the SessionParams binding; the content URL resolver is its
    // only taker.
    this.providesHomeServerConnectionConfigProvider =
        SessionModule_ProvidesHomeServerConnectionConfigFactory.create(sessionParamsProvider);
    this.defaultContentUrlResolverProvider =
        DefaultContentUrlResolver_Factory.create(providesHomeServerConnectionConfigProvider);
    // File service over the parent cache dir, the parent external files dir, the session cache
    // dir, the content URL resolver, the parent client, dispatchers and executor.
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
    // Scoped profile API shared by the three-pid refresh, profile info, bind and unbind tasks.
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
    // Unscoped widget factory over the session Realm configuration, user data source and user id.
    this.widgetFactoryProvider =
        WidgetFactory_Factory.create(
            providesRealmConfigurationProvider, userDataSourceProvider, providesUserIdProvider);
    // Scoped integration manager; the widget manager, URL formatter, integration service and
    // widget holder all capture this one instance.
    this.integrationManagerProvider =
        DoubleCheck.provider(
            IntegrationManager_Factory.create(
                matrixConfigurationProvider,
                taskExecutorProvider,
                providesMonarchyProvider,
                (Provider) defaultUpdateUserAccountDataTaskProvider,
                accountDataDataSourceProvider,
                widgetFactoryProvider));
    this.defaultCreateWidgetTaskProvider =
        DefaultCreateWidgetTask_Factory.create(
            providesMonarchyProvider,
            providesRoomAPIProvider,
            providesUserIdProvider,
            providesEventBusProvider);
    // Scoped widget manager over the integration manager, account data, state source, executor,
    // create-widget task, widget factory and user id.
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
    // Scoped widgets API built from the parent client and RetrofitFactory.
    this.widgetsAPIProvider =
        DoubleCheck.provider(
            WidgetsAPIProvider_Factory.create(okHttpClientProvider, retrofitFactoryProvider));
    this.scalarTokenStoreProvider =
        ScalarTokenStore_Factory.create(providesMonarchyProvider);
    // Scalar token task over the widgets API, the token store and the OpenID token task.
    this.defaultGetScalarTokenTaskProvider =
        DefaultGetScalarTokenTask_Factory.create(
            widgetsAPIProvider,
            scalarTokenStoreProvider,
            (Provider) defaultGetOpenIdTokenTaskProvider);
    // Scoped URL formatter over the integration manager, the scalar token task and the parent
    // MatrixConfiguration.
    this.defaultWidgetURLFormatterProvider =
        DoubleCheck.provider(DefaultWidgetURLFormatter_Factory.create(
            integrationManagerProvider,
            (Provider) defaultGetScalarTokenTaskProvider,
            matrixConfigurationProvider));
    this.widgetPostMessageAPIProvider =
        WidgetPostMessageAPIProvider_Factory.create(contextProvider);
    this.defaultWidgetPostAPIMediatorProvider =
        DefaultWidgetPostAPIMediator_Factory.create(
            moshiProvider, widgetPostMessageAPIProvider);
    // Unscoped widget service combining the widget manager, the URL formatter and the post-message
    // mediator.
    this.defaultWidgetServiceProvider =
        DefaultWidgetService_Factory.create(
            widgetManagerProvider,
            (Provider) defaultWidgetURLFormatterProvider,
            (Provider) defaultWidgetPostAPIMediatorProvider);
    // Scoped sync API; the sync task binding and getDefaultSyncTask both use it.
    this.providesSyncAPIProvider =
        DoubleCheck.provider(
            SyncModule_ProvidesSyncAPIFactory.create(providesRetrofitProvider));
    // Provider form of getRoomSyncHandler: the same inputs, with the inline handlers replaced by
    // their no-input factories.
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
    this.cryptoSyncHandlerProvider =
        CryptoSyncHandler_Factory.create(
            defaultCryptoServiceProvider, defaultVerificationServiceProvider);
    this.defaultConditionResolverProvider =
        DefaultConditionResolver_Factory.create(
            (Provider) defaultRoomGetterProvider, providesUserIdProvider);
    this.defaultProcessEventForPushTaskProvider =
        DefaultProcessEventForPushTask_Factory.create(
            defaultPushRuleServiceProvider,
            (Provider) defaultConditionResolverProvider,
            providesUserIdProvider);
    // Scoped progress service with no inputs; the sync response handler, the sync task and the
    // session all share it.
    this.defaultInitialSyncProgressServiceProvider =
        DoubleCheck.provider(DefaultInitialSyncProgressService_Factory.create());
    // Provider form of getSyncResponseHandler; it captures the handler and task bindings assigned
    // just above, so it must follow them.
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
    // Scoped capabilities API; the capabilities task and the homeserver pinger share it.
    this.providesCapabilitiesAPIProvider =
        DoubleCheck.provider(
            HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory.create(
                providesRetrofitProvider));
    this.defaultGetWellknownTaskProvider =
        DefaultGetWellknownTask_Factory.create(okHttpClientProvider, retrofitFactoryProvider);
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
    // Scoped sequencer with no inputs, the one piece every sync task from this component shares.
    this.syncTaskSequencerProvider =
        DoubleCheck.provider(SyncTaskSequencer_Factory.create());
    // Provider form of getDefaultSyncTask, captured by the SyncThread binding; both forms reach
    // the same scoped sequencer and progress service.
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
    // Unscoped pinger over the executor and capabilities API; the scoped connectivity checker is
    // its only taker.
    this.homeServerPingerProvider =
        HomeServerPinger_Factory.create(taskExecutorProvider, providesCapabilitiesAPIProvider);
    this.backgroundDetectionObserverProvider =
        new im_vector_matrix_android_internal_di_MatrixComponent_backgroundDetectionObserver(
            matrixComponentParam);
    this.fallbackNetworkCallbackStrategyProvider =
        FallbackNetworkCallbackStrategy_Factory.create(
            contextProvider, NetworkInfoReceiver_Factory.create());
    this.preferredNetworkCallbackStrategyProvider =
        PreferredNetworkCallbackStrategy_Factory.create(contextProvider);
    // Scoped choice between the fallback and preferred strategy bindings just above; whichever the
    // module returns on the first get() is kept.
    this.providesNetworkCallbackStrategyProvider =
        DoubleCheck.provider(
            SessionModule_ProvidesNetworkCallbackStrategyFactory.create(
                fallbackNetworkCallbackStrategyProvider,
                preferredNetworkCallbackStrategyProvider));
    // Scoped checker. SyncThread, SyncWorker and networkConnectivityChecker() all get this one
    // instance.
    this.defaultNetworkConnectivityCheckerProvider =
        DoubleCheck.provider(
            DefaultNetworkConnectivityChecker_Factory.create(
                homeServerPingerProvider,
                backgroundDetectionObserverProvider,
                providesNetworkCallbackStrategyProvider));
    // SyncThread binding over the sync task, the scoped checker and the parent background
    // observer.
    this.syncThreadProvider =
        SyncThread_Factory.create(
            (Provider) defaultSyncTaskProvider,
            (Provider) defaultNetworkConnectivityCheckerProvider,
            backgroundDetectionObserverProvider);
    // Scoped upload state tracker with no inputs; UploadContentWorker and the session share it.
    this.defaultContentUploadStateTrackerProvider =
        DoubleCheck.provider(DefaultContentUploadStateTracker_Factory.create());
    this.defaultHomeServerCapabilitiesServiceProvider =
        DefaultHomeServerCapabilitiesService_Factory.create(providesMonarchyProvider);
    // Unscoped account data service over Monarchy, the update task, the sync handler, the data
    // source and the executor.
    this.defaultAccountDataServiceProvider =
        DefaultAccountDataService_Factory.create(
            providesMonarchyProvider,
            (Provider) defaultUpdateUserAccountDataTaskProvider,
            userAccountDataSyncHandlerProvider,
            accountDataDataSourceProvider,
            taskExecutorProvider);
    // Shared secret storage service over the user id, the account data service, the outgoing
    // gossiping manager, dispatchers and the crypto coroutine scope.
    this.defaultSharedSecretStorageServiceProvider =
        DefaultSharedSecretStorageService_Factory.create(
            providesUserIdProvider,
            (Provider) defaultAccountDataServiceProvider,
            outgoingGossipingRequestManagerProvider,
            matrixCoroutineDispatchersProvider,
            providesCryptoCoroutineScopeProvider);
    this.providesAccountAPIProvider =
        DoubleCheck.provider(
            AccountModule_ProvidesAccountAPIFactory.create(providesRetrofitProvider));
    this.defaultChangePasswordTaskProvider =
        DefaultChangePasswordTask_Factory.create(
            providesAccountAPIProvider, providesEventBusProvider, providesUserIdProvider);
    this.defaultDeactivateAccountTaskProvider =
        DefaultDeactivateAccountTask_Factory.create(
            providesAccountAPIProvider,
            providesEventBusProvider,
            providesUserIdProvider,
            (Provider) defaultIdentityDisconnectTaskProvider,
            cleanupSessionProvider);
    // Account service combining the change-password and deactivate tasks with the executor.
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
    // Assigned before the identity service, which is its only taker.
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
    // Scoped identity service capturing the identity store, the identity tasks, both the parent
    // and identity clients, RetrofitFactory, the account data and capabilities bindings, the
    // SessionParams and the executor.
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
    // Unscoped holder combining the integration manager, widget manager and URL formatter, all
    // scoped.
    this.widgetDependenciesHolderProvider =
        WidgetDependenciesHolder_Factory.create(
            integrationManagerProvider, widgetManagerProvider, defaultWidgetURLFormatterProvider);
    // Unscoped trust computation task over the crypto store, user id and dispatchers.
    this.defaultComputeTrustTaskProvider =
        DefaultComputeTrustTask_Factory.create(
            (Provider) realmCryptoStoreProvider,
            providesUserIdProvider,
            matrixCoroutineDispatchersProvider);
    // Unscoped shield trust updater over the bus, trust task, executor, session Realm
    // configuration and room summary updater.
    this.shieldTrustUpdaterProvider =
        ShieldTrustUpdater_Factory.create(
            providesEventBusProvider,
            (Provider) defaultComputeTrustTaskProvider,
            taskExecutorProvider,
            providesRealmConfigurationProvider,
            roomSummaryUpdaterProvider);
    // Scoped session holding the SessionParams, the live observer set, a new SessionListeners and
    // every service binding above. It is built on the first session() call and reused afterwards.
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
    // Scoped group API, assigned last; only getDefaultGetGroupDataTask reads it, at call time.
    this.providesGroupAPIProvider =
        DoubleCheck.provider(
            GroupModule_ProvidesGroupAPIFactory.create(providesRetrofitProvider));
  }

  @Override
  public MatrixCoroutineDispatchers coroutineDispatchers() {
    // Read from the parent on every call with a null check, not cached here.
    return Preconditions.checkNotNull(matrixComponent.matrixCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Session session() {
    // The first call builds the DefaultSession through its scoped provider; later calls return the
    // same object.
    return defaultSessionProvider.get();
  }

  @Override
  public SyncTask syncTask() {
    // Builds a new sync task graph on each call; only the scoped pieces inside it are shared
    // across calls.
    return getDefaultSyncTask();
  }

  @Override
  public SyncTokenStore syncTokenStore() {
    // A new store on every call, each over the one Monarchy; getSyncResponseHandler and
    // getDefaultSyncTask use it as well.
    return new SyncTokenStore(providesMonarchyProvider.get());
  }

  @Override
  public NetworkConnectivityChecker networkConnectivityChecker() {
    // The scoped checker, the same one SyncWorker receives and the SyncThread binding captures.
    return defaultNetworkConnectivityCheckerProvider.get();
  }

  @Override
  public TaskExecutor taskExecutor() {
    // Read from the parent on every call with a null check.
    return Preconditions.checkNotNull(matrixComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Each inject overload forwards to a private helper that sets the worker's fields; overload
   * resolution picks the helper by the argument's static type.
   */
  @Override
  public void inject(SendEventWorker worker) {
    injectSendEventWorker(worker);
  }

  @Override
  public void inject(SendRelationWorker worker) {
    injectSendRelationWorker(worker);
  }

  @Override
  public void inject(EncryptEventWorker worker) {
    injectEncryptEventWorker(worker);
  }

  @Override
  public void inject(MultipleEventSendingDispatcherWorker worker) {
    injectMultipleEventSendingDispatcherWorker(worker);
  }

  @Override
  public void inject(RedactEventWorker worker) {
    injectRedactEventWorker(worker);
  }

  @Override
  public void inject(GetGroupDataWorker worker) {
    injectGetGroupDataWorker(worker);
  }

  @Override
  public void inject(UploadContentWorker worker) {
    injectUploadContentWorker(worker);
  }

  @Override
  public void inject(SyncWorker worker) {
    injectSyncWorker(worker);
  }

  @Override
  public void inject(AddHttpPusherWorker worker) {
    injectAddHttpPusherWorker(worker);
  }

  @Override
  public void inject(SendVerificationMessageWorker worker) {
    injectSendVerificationMessageWorker(worker);
  }

  @Override
  public void inject(SendGossipRequestWorker worker) {
    injectSendGossipRequestWorker(worker);
  }

  @Override
  public void inject(CancelGossipRequestWorker worker) {
    injectCancelGossipRequestWorker(worker);
  }

  @Override
  public void inject(SendGossipWorker worker) {
    injectSendGossipWorker(worker);
  }

  /**
   * A new LocalEchoUpdater per worker, plus the scoped room API and bus.
   */
  private SendEventWorker injectSendEventWorker(SendEventWorker worker) {
    SendEventWorker_MembersInjector.injectLocalEchoUpdater(worker, getLocalEchoUpdater());
    SendEventWorker_MembersInjector.injectRoomAPI(worker, providesRoomAPIProvider.get());
    SendEventWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    return worker;
  }

  /**
   * Sets only the shared room API and bus, so every SendRelationWorker injected by this component
   * holds the same two objects.
   */
  private SendRelationWorker injectSendRelationWorker(SendRelationWorker worker) {
    SendRelationWorker_MembersInjector.injectRoomAPI(worker, providesRoomAPIProvider.get());
    SendRelationWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    return worker;
  }

  /**
   * Pairs the shared crypto service, fetched through the placeholder, with a new LocalEchoUpdater.
   */
  private EncryptEventWorker injectEncryptEventWorker(EncryptEventWorker worker) {
    EncryptEventWorker_MembersInjector.injectCrypto(worker, defaultCryptoServiceProvider.get());
    EncryptEventWorker_MembersInjector.injectLocalEchoUpdater(worker, getLocalEchoUpdater());
    return worker;
  }

  /**
   * Sets three newly built objects: a work manager wrapper for this session, a
   * TimelineSendEventWorkCommon holding its own second wrapper, and a LocalEchoUpdater.
   */
  private MultipleEventSendingDispatcherWorker injectMultipleEventSendingDispatcherWorker(MultipleEventSendingDispatcherWorker worker) {
    MultipleEventSendingDispatcherWorker_MembersInjector.injectWorkManagerProvider(worker, getWorkManagerProvider());
    MultipleEventSendingDispatcherWorker_MembersInjector.injectTimelineSendEventWorkCommon(worker, getTimelineSendEventWorkCommon());
    MultipleEventSendingDispatcherWorker_MembersInjector.injectLocalEchoUpdater(worker, getLocalEchoUpdater());
    return worker;
  }

  /**
   * Same shape as the relation worker: the shared room API and bus only.
   */
  private RedactEventWorker injectRedactEventWorker(RedactEventWorker worker) {
    RedactEventWorker_MembersInjector.injectRoomAPI(worker, providesRoomAPIProvider.get());
    RedactEventWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    return worker;
  }

  /**
   * Builds the group data task at injection time, so this is where providesGroupAPIProvider gets
   * read.
   */
  private GetGroupDataWorker injectGetGroupDataWorker(GetGroupDataWorker worker) {
    GetGroupDataWorker_MembersInjector.injectGetGroupDataTask(worker, getDefaultGetGroupDataTask());
    return worker;
  }

  /**
   * The FileUploader is new per worker, while the upload state tracker is the scoped one the
   * session also holds.
   */
  private UploadContentWorker injectUploadContentWorker(UploadContentWorker worker) {
    UploadContentWorker_MembersInjector.injectFileUploader(worker, getFileUploader());
    UploadContentWorker_MembersInjector.injectContentUploadStateTracker(worker, defaultContentUploadStateTrackerProvider.get());
    return worker;
  }

  /**
   * Builds a full new sync task graph per worker, but shares the parent task executor and the
   * scoped connectivity checker.
   */
  private SyncWorker injectSyncWorker(SyncWorker worker) {
    SyncWorker_MembersInjector.injectSyncTask(worker, getDefaultSyncTask());
    SyncWorker_MembersInjector.injectTaskExecutor(worker, Preconditions.checkNotNull(matrixComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method"));
    SyncWorker_MembersInjector.injectNetworkConnectivityChecker(worker, defaultNetworkConnectivityCheckerProvider.get());
    return worker;
  }

  /**
   * A pushers API from a fresh module call, with the shared Monarchy and bus.
   */
  private AddHttpPusherWorker injectAddHttpPusherWorker(AddHttpPusherWorker worker) {
    AddHttpPusherWorker_MembersInjector.injectPushersAPI(worker, getPushersAPI());
    AddHttpPusherWorker_MembersInjector.injectMonarchy(worker, providesMonarchyProvider.get());
    AddHttpPusherWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    return worker;
  }

  /**
   * A new send-verification task, itself holding two LocalEchoUpdater objects, plus the shared
   * crypto service.
   */
  private SendVerificationMessageWorker injectSendVerificationMessageWorker(SendVerificationMessageWorker worker) {
    SendVerificationMessageWorker_MembersInjector.injectSendVerificationMessageTask(worker, getDefaultSendVerificationMessageTask());
    SendVerificationMessageWorker_MembersInjector.injectCryptoService(worker, defaultCryptoServiceProvider.get());
    return worker;
  }

  /**
   * The three gossip workers get alike wiring: a new send-to-device task, the single
   * RealmCryptoStore, the shared bus and credentials derived afresh from the SessionParams.
   */
  private SendGossipRequestWorker injectSendGossipRequestWorker(SendGossipRequestWorker worker) {
    SendGossipRequestWorker_MembersInjector.injectSendToDeviceTask(worker, getDefaultSendToDeviceTask());
    SendGossipRequestWorker_MembersInjector.injectCryptoStore(worker, realmCryptoStoreProvider.get());
    SendGossipRequestWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    SendGossipRequestWorker_MembersInjector.injectCredentials(worker, getCredentials());
    return worker;
  }

  /**
   * Same wiring as the send-request worker; the crypto store is the scoped instance the gossiping
   * managers and olm device were built with.
   */
  private CancelGossipRequestWorker injectCancelGossipRequestWorker(CancelGossipRequestWorker worker) {
    CancelGossipRequestWorker_MembersInjector.injectSendToDeviceTask(worker, getDefaultSendToDeviceTask());
    CancelGossipRequestWorker_MembersInjector.injectCryptoStore(worker, realmCryptoStoreProvider.get());
    CancelGossipRequestWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    CancelGossipRequestWorker_MembersInjector.injectCredentials(worker, getCredentials());
    return worker;
  }

  /**
   * Adds a MessageEncrypter and an EnsureOlmSessionsForDevicesAction to the common gossip wiring,
   * both new and both over the one MXOlmDevice.
   */
  private SendGossipWorker injectSendGossipWorker(SendGossipWorker worker) {
    SendGossipWorker_MembersInjector.injectSendToDeviceTask(worker, getDefaultSendToDeviceTask());
    SendGossipWorker_MembersInjector.injectCryptoStore(worker, realmCryptoStoreProvider.get());
    SendGossipWorker_MembersInjector.injectEventBus(worker, providesEventBusProvider.get());
    SendGossipWorker_MembersInjector.injectCredentials(worker, getCredentials());
    SendGossipWorker_MembersInjector.injectMessageEncrypter(worker, getMessageEncrypter());
    SendGossipWorker_MembersInjector.injectEnsureOlmSessionsForDevicesAction(worker, getEnsureOlmSessionsForDevicesAction());
    return worker;
  }

  /**
   * Adapter for the parent's coroutine dispatchers, captured by the crypto managers, keys backup,
   * draft, terms, file and identity bindings.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_matrixCoroutineDispatchers implements Provider<MatrixCoroutineDispatchers> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_matrixCoroutineDispatchers(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public MatrixCoroutineDispatchers get() {
      return Preconditions.checkNotNull(matrixComponent.matrixCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Context adapter; a null from the parent throws NullPointerException with the given message on
   * that get(), not when the adapter is made.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_context implements Provider<Context> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_context(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(matrixComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Session manager adapter, captured only by the CleanupSession binding.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_sessionManager implements Provider<SessionManager> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_sessionManager(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public SessionManager get() {
      return Preconditions.checkNotNull(matrixComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Task executor adapter, captured by many task-running services in the wiring passes.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_taskExecutor implements Provider<TaskExecutor> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_taskExecutor(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public TaskExecutor get() {
      return Preconditions.checkNotNull(matrixComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Null-checked adapter for the parent cache directory, behind cacheDirProvider.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_cacheDir implements Provider<File> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_cacheDir(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public File get() {
      return Preconditions.checkNotNull(matrixComponent.cacheDir(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Resources adapter, read only by the StringProvider binding.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_resources implements Provider<Resources> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_resources(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public Resources get() {
      return Preconditions.checkNotNull(matrixComponent.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The only parent adapter without a null check: get() returns matrixComponent.externalFilesDir()
   * as is, null included.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_externalFilesDir implements Provider<File> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_externalFilesDir(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public File get() {
      return matrixComponent.externalFilesDir();
    }
  }

  /**
   * Olm manager adapter, captured only by the crypto service binding.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_olmManager implements Provider<OlmManager> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_olmManager(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public OlmManager get() {
      return Preconditions.checkNotNull(matrixComponent.olmManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Params store adapter, captured by the access token provider, cleanup, sign-in-again, sign-out
   * service and session bindings.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_sessionParamsStore implements Provider<SessionParamsStore> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_sessionParamsStore(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public SessionParamsStore get() {
      return Preconditions.checkNotNull(matrixComponent.sessionParamsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Parent client adapter behind okHttpClientProvider; both the session and identity clients are
   * built from what it returns.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_okHttpClient implements Provider<OkHttpClient> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_okHttpClient(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(matrixComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Configuration adapter, captured by the crypto config, integration manager and widget URL
   * formatter bindings.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_matrixConfiguration implements Provider<MatrixConfiguration> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_matrixConfiguration(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public MatrixConfiguration get() {
      return Preconditions.checkNotNull(matrixComponent.matrixConfiguration(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Background observer adapter, captured by the connectivity checker and SyncThread bindings.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_backgroundDetectionObserver implements Provider<BackgroundDetectionObserver> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_backgroundDetectionObserver(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public BackgroundDetectionObserver get() {
      return Preconditions.checkNotNull(matrixComponent.backgroundDetectionObserver(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Moshi adapter, captured by the cross-signing keys mapper, account data mapper, RetrofitFactory
   * and widget post mediator bindings.
   */
  private static class im_vector_matrix_android_internal_di_MatrixComponent_moshi implements Provider<Moshi> {
    private final MatrixComponent matrixComponent;

    im_vector_matrix_android_internal_di_MatrixComponent_moshi(MatrixComponent matrixComponent) {
      this.matrixComponent = matrixComponent;
    }

    @Override
    public Moshi get() {
      return Preconditions.checkNotNull(matrixComponent.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Stateless builder for the component; create() is the only way in, since the constructor is
   * private.
   */
  private static final class Factory implements SessionComponent.Factory {
    @Override
    public SessionComponent create(MatrixComponent matrixComponent, SessionParams sessionParams) {
      // Both checks run before any wiring, so a null argument throws NullPointerException and no
      // partly wired component is created.
      Preconditions.checkNotNull(matrixComponent);
      Preconditions.checkNotNull(sessionParams);
      return new DaggerSessionComponent(matrixComponent, sessionParams);
    }
  }
}
