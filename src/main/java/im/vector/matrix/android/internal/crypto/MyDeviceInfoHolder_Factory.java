/*
 * Builds MyDeviceInfoHolder instances for Dagger from three providers: credentials, crypto store
 * and olm device. create() wraps the providers, get() resolves them in that order, and
 * newInstance() passes the values to the constructor.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;

import javax.inject.Provider;

public final class MyDeviceInfoHolder_Factory implements Factory<MyDeviceInfoHolder> {
  private final Provider<Credentials> credentialsProvider;

  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  /**
   * Resolving this provider may itself need a crypto store, because the MXOlmDevice constructor
   * takes one.
   */
  private final Provider<MXOlmDevice> olmDeviceProvider;

  public MyDeviceInfoHolder_Factory(Provider<Credentials> credentialsProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<MXOlmDevice> olmDeviceProvider) {
    this.credentialsProvider = credentialsProvider;
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.olmDeviceProvider = olmDeviceProvider;
  }

  @Override
  public MyDeviceInfoHolder get() {
    // Resolves credentials, then the store, then the olm device, one get() each on every call.
    return newInstance(credentialsProvider.get(), cryptoStoreProvider.get(), olmDeviceProvider.get());
  }

  public static MyDeviceInfoHolder_Factory create(Provider<Credentials> credentialsProvider,
      Provider<IMXCryptoStore> cryptoStoreProvider, Provider<MXOlmDevice> olmDeviceProvider) {
    return new MyDeviceInfoHolder_Factory(credentialsProvider, cryptoStoreProvider, olmDeviceProvider);
  }

  public static MyDeviceInfoHolder newInstance(Credentials credentials,
      IMXCryptoStore cryptoStore, MXOlmDevice olmDevice) {
    return new MyDeviceInfoHolder(credentials, cryptoStore, olmDevice);
  }
}
