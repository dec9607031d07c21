/*
 * Builds MXMegolmDecryptionFactory objects for Dagger from ten providers. Besides the user ID, the
 * olm device, the device list, the gossiping request manager and the crypto store, the decryption
 * factory also gets the pieces used to send: a MessageEncrypter, an
 * EnsureOlmSessionsForDevicesAction and a SendToDeviceTask. It also gets coroutine dispatchers and
 * a coroutine scope. The constructor and create store the providers only. Each get resolves all
 * ten in a fixed order and hands them to newInstance, which runs the decryption factory's
 * constructor.
 */
package im.vector.matrix.android.internal.crypto.algorithms.megolm;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.DeviceListManager;
import im.vector.matrix.android.internal.crypto.MXOlmDevice;
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestManager;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MXMegolmDecryptionFactory_Factory implements Factory<MXMegolmDecryptionFactory> {
  /**
   * The only String dependency here. It is passed first, ahead of every object dependency.
   */
  private final Provider<String> userIdProvider;

  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<DeviceListManager> deviceListManagerProvider;

  private final Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider;

  /**
   * Encryption support handed to the decryption factory; this provider is read on every get just
   * like the others.
   */
  private final Provider<MessageEncrypter> messageEncrypterProvider;

  private final Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<SendToDeviceTask> sendToDeviceTaskProvider;

  /**
   * Dispatchers and scope come from two separate providers, so the factory receives both thread
   * dispatchers and a scope of its own to launch work in.
   */
  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Named for crypto work; the CoroutineScope it returns is passed through unchanged as the last
   * constructor argument.
   */
  private final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  public MXMegolmDecryptionFactory_Factory(Provider<String> userIdProvider,
      Provider<MXOlmDevice> olmDeviceProvider, Provider<DeviceListManager> deviceListManagerProvider,
      Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
      Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
    this.userIdProvider = userIdProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.outgoingGossipingRequestManagerProvider = outgoingGossipingRequestManagerProvider;
    this.messageEncrypterProvider = messageEncrypterProvider;
    this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
  }

  @Override
  public MXMegolmDecryptionFactory get() {
    // Resolves all ten providers on each call, even ones that return shared objects, and always
    // constructs a new MXMegolmDecryptionFactory. The argument order is userId, olm device, device
    // list manager, request manager, encrypter, ensure-sessions action, store, send task,
    // dispatchers, scope.
    return newInstance(userIdProvider.get(), olmDeviceProvider.get(), deviceListManagerProvider.get(), outgoingGossipingRequestManagerProvider.get(), messageEncrypterProvider.get(), ensureOlmSessionsForDevicesActionProvider.get(), cryptoStoreProvider.get(), sendToDeviceTaskProvider.get(), coroutineDispatchersProvider.get(), cryptoCoroutineScopeProvider.get());
  }

  public static MXMegolmDecryptionFactory_Factory create(Provider<String> userIdProvider,
      Provider<MXOlmDevice> olmDeviceProvider, Provider<DeviceListManager> deviceListManagerProvider,
      Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
      Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
    // Wraps the ten providers without calling any of them, so no dependency is created at this
    // point.
    return new MXMegolmDecryptionFactory_Factory(userIdProvider, olmDeviceProvider, deviceListManagerProvider, outgoingGossipingRequestManagerProvider, messageEncrypterProvider, ensureOlmSessionsForDevicesActionProvider, cryptoStoreProvider, sendToDeviceTaskProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider);
  }

  public static MXMegolmDecryptionFactory newInstance(String userId, MXOlmDevice olmDevice,
      DeviceListManager deviceListManager, OutgoingGossipingRequestManager outgoingGossipingRequestManager,
      MessageEncrypter messageEncrypter,
      EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction, IMXCryptoStore cryptoStore,
      SendToDeviceTask sendToDeviceTask, MatrixCoroutineDispatchers coroutineDispatchers,
      CoroutineScope cryptoCoroutineScope) {
    // Takes every dependency already resolved. Any change to the constructor's parameter list must
    // be matched here, in get and in create, because the arguments are positional.
    return new MXMegolmDecryptionFactory(userId, olmDevice, deviceListManager, outgoingGossipingRequestManager, messageEncrypter, ensureOlmSessionsForDevicesAction, cryptoStore, sendToDeviceTask, coroutineDispatchers, cryptoCoroutineScope);
  }
}
