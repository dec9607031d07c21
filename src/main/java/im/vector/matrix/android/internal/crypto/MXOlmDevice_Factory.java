/*
 * Builds MXOlmDevice instances for Dagger from a single crypto store provider; get() resolves the
 * store and newInstance() passes it to the constructor.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;

import javax.inject.Provider;

public final class MXOlmDevice_Factory implements Factory<MXOlmDevice> {
  private final Provider<IMXCryptoStore> storeProvider;

  public MXOlmDevice_Factory(Provider<IMXCryptoStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public MXOlmDevice get() {
    // Resolves the store again on every call and constructs a fresh MXOlmDevice around it.
    return newInstance(storeProvider.get());
  }

  public static MXOlmDevice_Factory create(Provider<IMXCryptoStore> storeProvider) {
    return new MXOlmDevice_Factory(storeProvider);
  }

  public static MXOlmDevice newInstance(IMXCryptoStore store) {
    return new MXOlmDevice(store);
  }
}
