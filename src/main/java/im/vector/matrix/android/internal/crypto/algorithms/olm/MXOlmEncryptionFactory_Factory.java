/*
 * Supplies MXOlmEncryptionFactory objects through Dagger's Factory interface. The constructor or
 * the static create method stores six providers without calling them, and nothing is resolved
 * until get() runs. get() then pulls one value from each provider and hands them, in constructor
 * order, to newInstance, which invokes the constructor. Nothing is cached, so each get() yields a
 * separate instance; whether the dependencies themselves are shared depends on what each provider
 * returns.
 */
package im.vector.matrix.android.internal.crypto.algorithms.olm;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.DeviceListManager;
import im.vector.matrix.android.internal.crypto.MXOlmDevice;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForUsersAction;
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

import javax.inject.Provider;

public final class MXOlmEncryptionFactory_Factory implements Factory<MXOlmEncryptionFactory> {
  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<MessageEncrypter> messageEncrypterProvider;

  private final Provider<DeviceListManager> deviceListManagerProvider;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<EnsureOlmSessionsForUsersAction> ensureOlmSessionsForUsersActionProvider;

  /**
   * Assignment only: no provider is called here, so each dependency is resolved no earlier than
   * the first get().
   */
  public MXOlmEncryptionFactory_Factory(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<EnsureOlmSessionsForUsersAction> ensureOlmSessionsForUsersActionProvider) {
    this.olmDeviceProvider = olmDeviceProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.messageEncrypterProvider = messageEncrypterProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.ensureOlmSessionsForUsersActionProvider = ensureOlmSessionsForUsersActionProvider;
  }

  @Override
  public MXOlmEncryptionFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, olm
    // device first and ensure-sessions action last. If any provider throws, construction stops
    // before the later providers are called.
    return newInstance(olmDeviceProvider.get(), cryptoStoreProvider.get(), messageEncrypterProvider.get(), deviceListManagerProvider.get(), coroutineDispatchersProvider.get(), ensureOlmSessionsForUsersActionProvider.get());
  }

  public static MXOlmEncryptionFactory_Factory create(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<DeviceListManager> deviceListManagerProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<EnsureOlmSessionsForUsersAction> ensureOlmSessionsForUsersActionProvider) {
    return new MXOlmEncryptionFactory_Factory(olmDeviceProvider, cryptoStoreProvider, messageEncrypterProvider, deviceListManagerProvider, coroutineDispatchersProvider, ensureOlmSessionsForUsersActionProvider);
  }

  /**
   * Lets a caller that already holds the six values build the object without providers; the
   * arguments are passed to the MXOlmEncryptionFactory constructor positionally and unchanged.
   */
  public static MXOlmEncryptionFactory newInstance(MXOlmDevice olmDevice,
      IMXCryptoStore cryptoStore, MessageEncrypter messageEncrypter,
      DeviceListManager deviceListManager, MatrixCoroutineDispatchers coroutineDispatchers,
      EnsureOlmSessionsForUsersAction ensureOlmSessionsForUsersAction) {
    return new MXOlmEncryptionFactory(olmDevice, cryptoStore, messageEncrypter, deviceListManager, coroutineDispatchers, ensureOlmSessionsForUsersAction);
  }
}
