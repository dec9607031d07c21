/*
 * Builds MegolmSessionDataImporter objects for Dagger from four providers: the MXOlmDevice, a
 * RoomDecryptorProvider, the OutgoingGossipingRequestManager and the IMXCryptoStore. The
 * constructor and create store the providers untouched. Only get resolves them, once per call, and
 * passes them to newInstance, which calls the importer's constructor. The resulting importer
 * therefore sees the olm device, the store and the request manager together.
 */
package im.vector.matrix.android.internal.crypto.actions;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.MXOlmDevice;
import im.vector.matrix.android.internal.crypto.OutgoingGossipingRequestManager;
import im.vector.matrix.android.internal.crypto.RoomDecryptorProvider;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;

import javax.inject.Provider;

public final class MegolmSessionDataImporter_Factory implements Factory<MegolmSessionDataImporter> {
  private final Provider<MXOlmDevice> olmDeviceProvider;

  /**
   * A Provider of a RoomDecryptorProvider: calling get on it returns the RoomDecryptorProvider
   * object itself, not a decryptor, and that object is what the importer receives.
   */
  private final Provider<RoomDecryptorProvider> roomDecryptorProvider;

  private final Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  public MegolmSessionDataImporter_Factory(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<RoomDecryptorProvider> roomDecryptorProvider,
      Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider) {
    this.olmDeviceProvider = olmDeviceProvider;
    this.roomDecryptorProvider = roomDecryptorProvider;
    this.outgoingGossipingRequestManagerProvider = outgoingGossipingRequestManagerProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
  }

  @Override
  public MegolmSessionDataImporter get() {
    // Positional order must match the importer's constructor: olm device, room decryptor provider,
    // gossiping request manager, then store.
    return newInstance(olmDeviceProvider.get(), roomDecryptorProvider.get(), outgoingGossipingRequestManagerProvider.get(), cryptoStoreProvider.get());
  }

  public static MegolmSessionDataImporter_Factory create(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<RoomDecryptorProvider> roomDecryptorProvider,
      Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider) {
    return new MegolmSessionDataImporter_Factory(olmDeviceProvider, roomDecryptorProvider, outgoingGossipingRequestManagerProvider, cryptoStoreProvider);
  }

  /**
   * Can be used without any Provider, for example with values built by hand.
   */
  public static MegolmSessionDataImporter newInstance(MXOlmDevice olmDevice, RoomDecryptorProvider roomDecryptorProvider,
      OutgoingGossipingRequestManager outgoingGossipingRequestManager, IMXCryptoStore cryptoStore) {
    return new MegolmSessionDataImporter(olmDevice, roomDecryptorProvider, outgoingGossipingRequestManager, cryptoStore);
  }
}
