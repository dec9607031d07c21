/*
 * Builds RoomDecryptorProvider instances for Dagger from two factory providers, one for olm
 * decryption and one for megolm decryption. get() resolves the olm factory first, then the megolm
 * one, and newInstance() hands both to the constructor.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmDecryptionFactory;
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmDecryptionFactory;

import javax.inject.Provider;

public final class RoomDecryptorProvider_Factory implements Factory<RoomDecryptorProvider> {
  private final Provider<MXOlmDecryptionFactory> olmDecryptionFactoryProvider;

  private final Provider<MXMegolmDecryptionFactory> megolmDecryptionFactoryProvider;

  /**
   * The two parameters have distinct types, so swapping their order fails to compile instead of
   * passing the wrong factory.
   */
  public RoomDecryptorProvider_Factory(Provider<MXOlmDecryptionFactory> olmDecryptionFactoryProvider,
      Provider<MXMegolmDecryptionFactory> megolmDecryptionFactoryProvider) {
    this.olmDecryptionFactoryProvider = olmDecryptionFactoryProvider;
    this.megolmDecryptionFactoryProvider = megolmDecryptionFactoryProvider;
  }

  @Override
  public RoomDecryptorProvider get() {
    // Each call builds a new RoomDecryptorProvider from whatever the two decryption factory
    // providers return at that moment.
    return newInstance(olmDecryptionFactoryProvider.get(), megolmDecryptionFactoryProvider.get());
  }

  public static RoomDecryptorProvider_Factory create(
      Provider<MXOlmDecryptionFactory> olmDecryptionFactoryProvider,
      Provider<MXMegolmDecryptionFactory> megolmDecryptionFactoryProvider) {
    return new RoomDecryptorProvider_Factory(olmDecryptionFactoryProvider, megolmDecryptionFactoryProvider);
  }

  public static RoomDecryptorProvider newInstance(MXOlmDecryptionFactory olmDecryptionFactory,
      MXMegolmDecryptionFactory megolmDecryptionFactory) {
    return new RoomDecryptorProvider(olmDecryptionFactory, megolmDecryptionFactory);
  }
}
