/*
 * Builds MXOlmDecryptionFactory objects for Dagger. The constructor only stores the two providers.
 * Each get() call asks both providers for a value and passes the values to newInstance, which
 * calls the constructor directly. Nothing is cached here, so every get() returns a new object.
 */
package im.vector.matrix.android.internal.crypto.algorithms.olm;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.MXOlmDevice;

import javax.inject.Provider;

public final class MXOlmDecryptionFactory_Factory implements Factory<MXOlmDecryptionFactory> {
  private final Provider<MXOlmDevice> olmDeviceProvider;

  private final Provider<String> userIdProvider;

  public MXOlmDecryptionFactory_Factory(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<String> userIdProvider) {
    this.olmDeviceProvider = olmDeviceProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public MXOlmDecryptionFactory get() {
    return newInstance(olmDeviceProvider.get(), userIdProvider.get());
  }

  public static MXOlmDecryptionFactory_Factory create(Provider<MXOlmDevice> olmDeviceProvider,
      Provider<String> userIdProvider) {
    return new MXOlmDecryptionFactory_Factory(olmDeviceProvider, userIdProvider);
  }

  public static MXOlmDecryptionFactory newInstance(MXOlmDevice olmDevice, String userId) {
    return new MXOlmDecryptionFactory(olmDevice, userId);
  }
}
