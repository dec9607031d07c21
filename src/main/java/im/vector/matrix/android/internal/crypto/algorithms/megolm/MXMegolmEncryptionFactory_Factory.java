/*
 * Builds MXMegolmEncryptionFactory objects for Dagger from nine providers. These cover the olm
 * device, key backup service, crypto store, device list manager, an ensure-sessions action, the
 * account Credentials, a send-to-device task, a MessageEncrypter and a
 * WarnOnUnknownDeviceRepository. The providers are kept by the constructor and create and are only
 * read inside get. get resolves them once per call and hands them to newInstance, which calls the
 * encryption factory's constructor.
 */
package im.vector.matrix.android.internal.crypto.algorithms.megolm;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.internal.crypto.DeviceListManager;
import im.vector.matrix.android.internal.crypto.MXOlmDevice;
import im.vector.matrix.android.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import im.vector.matrix.android.internal.crypto.actions.MessageEncrypter;
import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService;
import im.vector.matrix.android.internal.crypto.repository.WarnOnUnknownDeviceRepository;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;
import im.vector.matrix.android.internal.crypto.tasks.SendToDeviceTask;

import javax.inject.Provider;

public final class MXMegolmEncryptionFactory_Factory implements Factory<MXMegolmEncryptionFactory> {
  private final Provider<MXOlmDevice> olmDeviceProvider;

  /**
   * Typed as the concrete DefaultKeysBackupService, so the encryption factory takes that class
   * rather than an interface.
   */
  private final Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  private final Provider<DeviceListManager> deviceListManagerProvider;

  private final Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

  /**
   * Credentials arrive as one object. This differs from the decryption factory, which instead
   * takes the user ID as a String.
   */
  private final Provider<Credentials> credentialsProvider;

  private final Provider<SendToDeviceTask> sendToDeviceTaskProvider;

  private final Provider<MessageEncrypter> messageEncrypterProvider;

  /**
   * The field name says Devices while the type says Device. The mismatch is only in naming: the
   * parameter in newInstance uses the same plural name, and the value passed is of type
   * WarnOnUnknownDeviceRepository.
   */
  private final Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDevicesRepositoryProvider;

  public MXMegolmEncryptionFactory_Factory(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<DeviceListManager> deviceListManagerProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      Provider<Credentials> credentialsProvider, Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDevicesRepositoryProvider) {
    this.olmDeviceProvider = olmDeviceProvider;
    this.defaultKeysBackupServiceProvider = defaultKeysBackupServiceProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.deviceListManagerProvider = deviceListManagerProvider;
    this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
    this.credentialsProvider = credentialsProvider;
    this.sendToDeviceTaskProvider = sendToDeviceTaskProvider;
    this.messageEncrypterProvider = messageEncrypterProvider;
    this.warnOnUnknownDevicesRepositoryProvider = warnOnUnknownDevicesRepositoryProvider;
  }

  @Override
  public MXMegolmEncryptionFactory get() {
    // Every call resolves all nine providers and constructs a new MXMegolmEncryptionFactory. The
    // order is olm device, backup service, store, device list manager, ensure-sessions action,
    // credentials, send task, encrypter, warning repository.
    return newInstance(olmDeviceProvider.get(), defaultKeysBackupServiceProvider.get(), cryptoStoreProvider.get(), deviceListManagerProvider.get(), ensureOlmSessionsForDevicesActionProvider.get(), credentialsProvider.get(), sendToDeviceTaskProvider.get(), messageEncrypterProvider.get(), warnOnUnknownDevicesRepositoryProvider.get());
  }

  public static MXMegolmEncryptionFactory_Factory create(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<DeviceListManager> deviceListManagerProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider,
      Provider<Credentials> credentialsProvider, Provider<SendToDeviceTask> sendToDeviceTaskProvider,
      Provider<MessageEncrypter> messageEncrypterProvider,
      Provider<WarnOnUnknownDeviceRepository> warnOnUnknownDevicesRepositoryProvider) {
    // Only keeps the nine providers; nothing is built until get runs.
    return new MXMegolmEncryptionFactory_Factory(olmDeviceProvider, defaultKeysBackupServiceProvider, cryptoStoreProvider, deviceListManagerProvider, ensureOlmSessionsForDevicesActionProvider, credentialsProvider, sendToDeviceTaskProvider, messageEncrypterProvider, warnOnUnknownDevicesRepositoryProvider);
  }

  public static MXMegolmEncryptionFactory newInstance(MXOlmDevice olmDevice,
      DefaultKeysBackupService defaultKeysBackupService, IMXCryptoStore cryptoStore,
      DeviceListManager deviceListManager,
      EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction, Credentials credentials,
      SendToDeviceTask sendToDeviceTask, MessageEncrypter messageEncrypter,
      WarnOnUnknownDeviceRepository warnOnUnknownDevicesRepository) {
    // The positional order must match the constructor exactly. Several parameters have distinct
    // types, so a reorder there would fail to compile here rather than silently mix values.
    return new MXMegolmEncryptionFactory(olmDevice, defaultKeysBackupService, cryptoStore, deviceListManager, ensureOlmSessionsForDevicesAction, credentials, sendToDeviceTask, messageEncrypter, warnOnUnknownDevicesRepository);
  }
}
