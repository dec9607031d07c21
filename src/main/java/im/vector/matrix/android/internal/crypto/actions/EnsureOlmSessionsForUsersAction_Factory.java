/*
 * Builds EnsureOlmSessionsForUsersAction objects for Dagger from three providers: the MXOlmDevice,
 * the IMXCryptoStore and an EnsureOlmSessionsForDevicesAction. The action for users takes the
 * action for devices as a constructor argument, so one built here always holds a devices action.
 * The constructor and create only keep the providers. get resolves all three and forwards them to
 * newInstance.
 */
package im.vector.matrix.android.internal.crypto.actions;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.MXOlmDevice;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;

import javax.inject.Provider;

public final class EnsureOlmSessionsForUsersAction_Factory implements Factory<EnsureOlmSessionsForUsersAction> {
  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  /**
   * Gives a whole action object rather than a plain value, and it is resolved at each get call.
   */
  private final Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider;

  public EnsureOlmSessionsForUsersAction_Factory(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider) {
    this.olmDeviceProvider = olmDeviceProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.ensureOlmSessionsForDevicesActionProvider = ensureOlmSessionsForDevicesActionProvider;
  }

  @Override
  public EnsureOlmSessionsForUsersAction get() {
    // Providers are read in constructor order (olm device, store, devices action), so each get
    // triggers three lookups.
    return newInstance(olmDeviceProvider.get(), cryptoStoreProvider.get(), ensureOlmSessionsForDevicesActionProvider.get());
  }

  public static EnsureOlmSessionsForUsersAction_Factory create(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<EnsureOlmSessionsForDevicesAction> ensureOlmSessionsForDevicesActionProvider) {
    return new EnsureOlmSessionsForUsersAction_Factory(olmDeviceProvider, cryptoStoreProvider, ensureOlmSessionsForDevicesActionProvider);
  }

  public static EnsureOlmSessionsForUsersAction newInstance(MXOlmDevice olmDevice, IMXCryptoStore cryptoStore,
      EnsureOlmSessionsForDevicesAction ensureOlmSessionsForDevicesAction) {
    // Direct path for callers that already hold the three dependencies and do not need the
    // providers.
    return new EnsureOlmSessionsForUsersAction(olmDevice, cryptoStore, ensureOlmSessionsForDevicesAction);
  }
}
