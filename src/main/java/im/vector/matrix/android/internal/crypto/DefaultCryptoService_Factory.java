/*
 * Builds a DefaultCryptoService from 36 injected providers. The constructor and create() only
 * store the providers, and nothing is resolved until get(). get() calls 35 of them in argument
 * order and wraps the MyDeviceInfoHolder provider in a Lazy, so that holder is built only when the
 * service first asks for it. Both get() and code that already holds the instances end in
 * newInstance(), which is the only call to the DefaultCryptoService constructor in this class, so
 * its argument list must track that constructor's parameter order. Each get() makes a new service,
 * and whether its dependencies are shared depends only on how each provider is bound.
 */
package im.vector.matrix.android.internal.crypto;

import com.zhuinden.monarchy.Monarchy;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import im.vector.matrix.android.api.crypto.MXCryptoConfig;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import im.vector.matrix.android.internal.crypto.actions.MegolmSessionDataImporter;
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter;
import im.vector.matrix.android.internal.crypto.actions.SetDeviceVerificationAction;
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmEncryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmEncryptionFactory;
import im.vector.matrix.android.internal.crypto.crosssigning.DefaultCrossSigningService;
import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService;
import im.vector.matrix.android.internal.crypto.repository.WarnOnUnknownDeviceRepository;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.crypto.tasks.DeleteDeviceTask;
import im.vector.matrix.android.internal.crypto.tasks.DeleteDeviceWithUserPasswordTask;
import im.vector.matrix.android.internal.crypto.tasks.GetDeviceInfoTask;
import im.vector.matrix.android.internal.crypto.tasks.GetDevicesTask;
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask;
import im.vector.matrix.android.internal.crypto.tasks.SetDeviceNameTask;
import im.vector.matrix.android.internal.crypto.tasks.UploadKeysTask;
import im.vector.matrix.android.internal.crypto.verification.DefaultVerificationService;
import im.vector.matrix.android.internal.session.room.membership.LoadRoomMembersTask;
import im.vector.matrix.android.internal.task.TaskExecutor;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.matrix.olm.OlmManager;

public final class DefaultCryptoService_Factory implements Factory<DefaultCryptoService> {
  /**
   * Each Provider field stays unresolved until get(); there is one field per service constructor
   * parameter, in the same order.
   */
  private final Provider<OlmManager> olmManagerProvider;

  /**
   * userIdProvider and deviceIdProvider share the type Provider<String>, so only their position
   * tells them apart; swapping them anywhere in this class still compiles but hands the device ID
   * to the user ID parameter.
   */
  private final Provider<String> userIdProvider;

  private final Provider<String> deviceIdProvider;

  /**
   * This is the only provider that get() does not call directly: it is wrapped with
   * DoubleCheck.lazy, so MyDeviceInfoHolder is created on the first Lazy.get() inside the service
   * and then reused by that Lazy.
   */
  private final Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider;

  /**
   * IMXCryptoStore is requested by its interface type, so the concrete store comes from the
   * binding; DeviceListManager_Factory takes a provider of the same type.
   */
  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider;

  /**
   * MXOlmDevice is also a dependency of DeviceListManager_Factory in this package.
   */
  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<MXCryptoConfig> mxCryptoConfigProvider;

  /**
   * DeviceListManager_Factory in this package builds this same type; whether the instance injected
   * here is one built there, and whether it is shared, depends on how this provider is bound.
   */
  private final Provider<DeviceListManager> deviceListManagerProvider;

  /**
   * A concrete DefaultKeysBackupService is requested, not an interface, so the binding must yield
   * that class; the verification and cross-signing services below are likewise requested as
   * concrete Default classes.
   */
  private final Provider<DefaultKeysBackupService> keysBackupServiceProvider;

  private final Provider<ObjectSigner> objectSignerProvider;

  private final Provider<OneTimeKeysUploader> oneTimeKeysUploaderProvider;

  /**
   * Holds a Provider<RoomDecryptorProvider>, not the RoomDecryptorProvider itself; get() calls it
   * once per service to obtain the instance passed on.
   */
  private final Provider<RoomDecryptorProvider> roomDecryptorProvider;

  private final Provider<DefaultVerificationService> verificationServiceProvider;

  private final Provider<DefaultCrossSigningService> crossSigningServiceProvider;

  /**
   * The incoming and outgoing gossiping request managers are distinct types, so exchanging them
   * fails to compile rather than misrouting; each is resolved once per get().
   */
  private final Provider<IncomingGossipingRequestManager> incomingGossipingRequestManagerProvider;

  private final Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider;

  private final Provider<SetDeviceVerificationAction> setDeviceVerificationActionProvider;

  private final Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider;

  /**
   * The field and parameter say warnOnUnknownDevices while the type is
   * WarnOnUnknownDeviceRepository; arguments are matched by position, so the difference in names
   * has no effect.
   */
  private final Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDevicesRepositoryProvider;

  /**
   * The megolm factory here and the olm factory next are separate types, so a mix-up between them
   * fails to compile rather than passing the wrong factory.
   */
  private final Provider<MXMegolmEncryptionFactory> megolmEncryptionFactoryProvider;

  private final Provider<MXOlmEncryptionFactory> olmEncryptionFactoryProvider;

  private final Provider<DeleteDeviceTask> deleteDeviceTaskProvider;

  private final Provider<DeleteDeviceWithUserPasswordTask> deleteDeviceWithUserPasswordTaskProvider;

  private final Provider<GetDevicesTask> getDevicesTaskProvider;

  private final Provider<GetDeviceInfoTask> getDeviceInfoTaskProvider;

  private final Provider<SetDeviceNameTask> setDeviceNameTaskProvider;

  private final Provider<UploadKeysTask> uploadKeysTaskProvider;

  private final Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider;

  private final Provider<Monarchy> monarchyProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * TaskExecutor and MatrixCoroutineDispatchers are also taken by DeviceListManager_Factory; here
   * both are resolved afresh through their providers on each get().
   */
  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * The coroutine scope is taken from its provider like any other dependency, so its lifetime is
   * whatever that binding gives it and is not tied to this factory.
   */
  private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  private final Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

  private final Provider<SendToDeviceTask> sendToDeviceTaskProvider;

  /**
   * This is the last provider, and get(), create() and newInstance() all end with the
   * MessageEncrypter argument; adding a dependency means extending the constructor, create(),
   * newInstance() and the DefaultCryptoService constructor call at the same position.
   */
  private final Provider<MessageEncrypter> messageEncrypterProvider;

  /**
   * Takes the 36 providers in the same order as create() and as the argument list in get();
   * keeping those lists aligned is what makes the positional calls route each dependency
   * correctly.
   */
  public DefaultCryptoService_Factory(Provider<OlmManager> olmManagerProvider,
      Provider<String> userIdProvider, Provider<String> deviceIdProvider,
      Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider,
      Provider<MXOlmDevice> olmDeviceProvider, Provider<MXCryptoConfig> mxCryptoConfigProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<DefaultKeysBackupService> keysBackupServiceProvider,
      Provider<ObjectSigner> objectSignerProvider,
      Provider<OneTimeKeysUploader> oneTimeKeysUploaderProvider,
      Provider<RoomDecryptorProvider> roomDecryptorProvider,
      Provider<DefaultVerificationService> verificationServiceProvider,
      Provider<DefaultCrossSigningService> crossSigningServiceProvider,
      Provider<IncomingGossipingRequestManager> incomingGossipingRequestManagerProvider,
      Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
      Provider<SetDeviceVerificationAction> setDeviceVerificationActionProvider,
      Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider,
      Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDevicesRepositoryProvider,
      Provider<MXMegolmEncryptionFactory> megolmEncryptionFactoryProvider,
      Provider<MXOlmEncryptionFactory> olmEncryptionFactoryProvider,
      Provider<DeleteDeviceTask> deleteDeviceTaskProvider,
      Provider<DeleteDeviceWithUserPasswordTask> deleteDeviceWithUserPasswordTaskProvider,
      Provider<GetDevicesTask> getDevicesTaskProvider,
      Provider<GetDeviceInfoTask> getDeviceInfoTaskProvider,
      Provider<SetDeviceNameTask> setDeviceNameTaskProvider,
      Provider<UploadKeysTask> uploadKeysTaskProvider,
      Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider, Provider<Monarchy> monarchyProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<MessageEncrypter> messageEncrypterProvider) {
    // Stores the providers without calling them, so building the factory creates no crypto objects
    // and checks nothing for null; a null provider is only noticed during get().
    this.olmManagerProvider = olmManagerProvider;
    this.userIdProvider = userIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.myDeviceInfoHolderProvider = myDeviceInfoHolderProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.roomEncryptorsStoreProvider = roomEncryptorsStoreProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.mxCryptoConfigProvider = mxCryptoConfigProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.keysBackupServiceProvider = keysBackupServiceProvider;
    this.objectSignerProvider = objectSignerProvider;
    this.oneTimeKeysUploaderProvider = oneTimeKeysUploaderProvider;
    this.roomDecryptorProvider = roomDecryptorProvider;
    this.verificationServiceProvider = verificationServiceProvider;
    this.crossSigningServiceProvider = crossSigningServiceProvider;
    this.incomingGossipingRequestManagerProvider = incomingGossipingRequestManagerProvider;
    this.outgoingGossipingRequestManagerProvider = outgoingGossipingRequestManagerProvider;
    this.setDeviceVerificationActionProvider = setDeviceVerificationActionProvider;
    this.megolmSessionDataImporterProvider = megolmSessionDataImporterProvider;
    this.warnOnUnknownDevicesRepositoryProvider = warnOnUnknownDevicesRepositoryProvider;
    this.megolmEncryptionFactoryProvider = megolmEncryptionFactoryProvider;
    this.olmEncryptionFactoryProvider = olmEncryptionFactoryProvider;
    this.deleteDeviceTaskProvider = deleteDeviceTaskProvider;
    this.deleteDeviceWithUserPasswordTaskProvider = deleteDeviceWithUserPasswordTaskProvider;
    this.getDevicesTaskProvider = getDevicesTaskProvider;
    this.getDeviceInfoTaskProvider = getDeviceInfoTaskProvider;
    this.setDeviceNameTaskProvider = setDeviceNameTaskProvider;
    this.uploadKeysTaskProvider = uploadKeysTaskProvider;
    this.loadRoomMembersTaskProvider = loadRoomMembersTaskProvider;
    this.monarchyProvider = monarchyProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
    this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.messageEncrypterProvider = messageEncrypterProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are called in field order; if one
   * throws, for example cryptoStoreProvider, the providers after it (roomEncryptorsStoreProvider
   * through messageEncrypterProvider) are never called and no service is built.
   */
  @Override
  public DefaultCryptoService get() {
    // Returns a new DefaultCryptoService on every call; the MyDeviceInfoHolder Lazy is also made
    // per call, so its cached holder belongs to this one service unless the bound provider is
    // already a Lazy, which DoubleCheck.lazy passes through.
    return newInstance(olmManagerProvider.get(), userIdProvider.get(), deviceIdProvider.get(), DoubleCheck.lazy(myDeviceInfoHolderProvider), cryptoStoreProvider.get(), roomEncryptorsStoreProvider.get(), olmDeviceProvider.get(), mxCryptoConfigProvider.get(), deviceListManagerProvider.get(), keysBackupServiceProvider.get(), objectSignerProvider.get(), oneTimeKeysUploaderProvider.get(), roomDecryptorProvider.get(), verificationServiceProvider.get(), crossSigningServiceProvider.get(), incomingGossipingRequestManagerProvider.get(), outgoingGossipingRequestManagerProvider.get(), setDeviceVerificationActionProvider.get(), megolmSessionDataImporterProvider.get(), warnOnUnknownDevicesRepositoryProvider.get(), megolmEncryptionFactoryProvider.get(), olmEncryptionFactoryProvider.get(), deleteDeviceTaskProvider.get(), deleteDeviceWithUserPasswordTaskProvider.get(), getDevicesTaskProvider.get(), getDeviceInfoTaskProvider.get(), setDeviceNameTaskProvider.get(), uploadKeysTaskProvider.get(), loadRoomMembersTaskProvider.get(), monarchyProvider.get(), coroutineDispatchersProvider.get(), taskExecutorProvider.get(), cryptoCoroutineScopeProvider.get(), ensureOlmSessionsForDevicesActionProvider.get(), sendToDeviceTaskProvider.get(), messageEncrypterProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same 36 parameters in the same order; it adds
   * nothing beyond construction.
   */
  public static DefaultCryptoService_Factory create(Provider<OlmManager> olmManagerProvider,
      Provider<String> userIdProvider, Provider<String> deviceIdProvider,
      Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<RoomEncryptorsStore> roomEncryptorsStoreProvider,
      Provider<MXOlmDevice> olmDeviceProvider, Provider<MXCryptoConfig> mxCryptoConfigProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<DefaultKeysBackupService> keysBackupServiceProvider,
      Provider<ObjectSigner> objectSignerProvider,
      Provider<OneTimeKeysUploader> oneTimeKeysUploaderProvider,
      Provider<RoomDecryptorProvider> roomDecryptorProvider,
      Provider<DefaultVerificationService> verificationServiceProvider,
      Provider<DefaultCrossSigningService> crossSigningServiceProvider,
      Provider<IncomingGossipingRequestManager> incomingGossipingRequestManagerProvider,
      Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
      Provider<SetDeviceVerificationAction> setDeviceVerificationActionProvider,
      Provider<MegolmSessionDataImporter> megolmSessionDataImporterProvider,
      Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDevicesRepositoryProvider,
      Provider<MXMegolmEncryptionFactory> megolmEncryptionFactoryProvider,
      Provider<MXOlmEncryptionFactory> olmEncryptionFactoryProvider,
      Provider<DeleteDeviceTask> deleteDeviceTaskProvider,
      Provider<DeleteDeviceWithUserPasswordTask> deleteDeviceWithUserPasswordTaskProvider,
      Provider<GetDevicesTask> getDevicesTaskProvider,
      Provider<GetDeviceInfoTask> getDeviceInfoTaskProvider,
      Provider<SetDeviceNameTask> setDeviceNameTaskProvider,
      Provider<UploadKeysTask> uploadKeysTaskProvider,
      Provider<LoadRoomMembersTask> loadRoomMembersTaskProvider, Provider<Monarchy> monarchyProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<MessageEncrypter> messageEncrypterProvider) {
    // Passes the providers straight to the constructor, so create() and the constructor behave the
    // same, including when a provider is null.
    return new DefaultCryptoService_Factory(olmManagerProvider, userIdProvider, deviceIdProvider, myDeviceInfoHolderProvider, cryptoStoreProvider, roomEncryptorsStoreProvider, olmDeviceProvider, mxCryptoConfigProvider, deviceListManagerProvider, keysBackupServiceProvider, objectSignerProvider, oneTimeKeysUploaderProvider, roomDecryptorProvider, verificationServiceProvider, crossSigningServiceProvider, incomingGossipingRequestManagerProvider, outgoingGossipingRequestManagerProvider, setDeviceVerificationActionProvider, megolmSessionDataImporterProvider, warnOnUnknownDevicesRepositoryProvider, megolmEncryptionFactoryProvider, olmEncryptionFactoryProvider, deleteDeviceTaskProvider, deleteDeviceWithUserPasswordTaskProvider, getDevicesTaskProvider, getDeviceInfoTaskProvider, setDeviceNameTaskProvider, uploadKeysTaskProvider, loadRoomMembersTaskProvider, monarchyProvider, coroutineDispatchersProvider, taskExecutorProvider, cryptoCoroutineScopeProvider, ensureOlmSessionsForDevicesActionProvider, sendToDeviceTaskProvider, messageEncrypterProvider);
  }

  /**
   * Builds the service from already resolved instances, including a caller-supplied Lazy for
   * MyDeviceInfoHolder, so code that has the dependencies can skip the providers; get() is one
   * caller of this method.
   */
  public static DefaultCryptoService newInstance(OlmManager olmManager, String userId,
      String deviceId, Lazy<MyDeviceInfoHolder> myDeviceInfoHolderLazy, IMXCryptoStore cryptoStore,
      RoomEncryptorsStore roomEncryptorsStore, MXOlmDevice olmDevice,
      MXCryptoConfig mxCryptoConfig, DeviceListManager deviceListManager,
      DefaultKeysBackupService keysBackupService, ObjectSigner objectSigner,
      OneTimeKeysUploader oneTimeKeysUploader, RoomDecryptorProvider roomDecryptorProvider,
      DefaultVerificationService verificationService, DefaultCrossSigningService crossSigningService,
      IncomingGossipingRequestManager incomingGossipingRequestManager,
      OutgoingGossipingRequestManager outgoingGossipingRequestManager,
      SetDeviceVerificationAction setDeviceVerificationAction,
      MegolmSessionDataImporter megolmSessionDataImporter,
      WarnOnUnknownDeviceRepository warnOnUnknownDevicesRepository,
      MXMegolmEncryptionFactory megolmEncryptionFactory,
      MXOlmEncryptionFactory olmEncryptionFactory, DeleteDeviceTask deleteDeviceTask,
      DeleteDeviceWithUserPasswordTask deleteDeviceWithUserPasswordTask,
      GetDevicesTask getDevicesTask, GetDeviceInfoTask getDeviceInfoTask,
      SetDeviceNameTask setDeviceNameTask, UploadKeysTask uploadKeysTask,
      LoadRoomMembersTask loadRoomMembersTask, Monarchy monarchy,
      MatrixCoroutineDispatchers coroutineDispatchers, TaskExecutor taskExecutor,
      CoroutineScope cryptoCoroutineScope,
      EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction,
      SendToDeviceTask sendToDeviceTask, MessageEncrypter messageEncrypter) {
    // Every argument goes straight to the DefaultCryptoService constructor by position with no
    // checks, so a null argument reaches the constructor unchanged.
    return new DefaultCryptoService(olmManager, userId, deviceId, myDeviceInfoHolderLazy, cryptoStore, roomEncryptorsStore, olmDevice, mxCryptoConfig, deviceListManager, keysBackupService, objectSigner, oneTimeKeysUploader, roomDecryptorProvider, verificationService, crossSigningService, incomingGossipingRequestManager, outgoingGossipingRequestManager, setDeviceVerificationAction, megolmSessionDataImporter, warnOnUnknownDevicesRepository, megolmEncryptionFactory, olmEncryptionFactory, deleteDeviceTask, deleteDeviceWithUserPasswordTask, getDevicesTask, getDeviceInfoTask, setDeviceNameTask, uploadKeysTask, loadRoomMembersTask, monarchy, coroutineDispatchers, taskExecutor, cryptoCoroutineScope, ensureOlmSessionsForDevicesAction, sendToDeviceTask, messageEncrypter);
  }
}
