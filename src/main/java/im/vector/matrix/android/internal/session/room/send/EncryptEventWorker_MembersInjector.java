/*
 * Sets the crypto and localEchoUpdater fields of an already constructed EncryptEventWorker instead
 * of passing them to its constructor. injectMembers resolves both providers at call time and
 * assigns the results through the two static setters.
 */
package im.vector.matrix.android.internal.session.room.send;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.crypto.CryptoService;

import javax.inject.Provider;

public final class EncryptEventWorker_MembersInjector implements MembersInjector<EncryptEventWorker> {
  private final Provider<CryptoService> cryptoProvider;

  private final Provider<LocalEchoUpdater> localEchoUpdaterProvider;

  public EncryptEventWorker_MembersInjector(Provider<CryptoService> cryptoProvider,
      Provider<LocalEchoUpdater> localEchoUpdaterProvider) {
    this.cryptoProvider = cryptoProvider;
    this.localEchoUpdaterProvider = localEchoUpdaterProvider;
  }

  public static MembersInjector<EncryptEventWorker> create(
      Provider<CryptoService> cryptoProvider,
      Provider<LocalEchoUpdater> localEchoUpdaterProvider) {
    return new EncryptEventWorker_MembersInjector(cryptoProvider, localEchoUpdaterProvider);
  }

  @Override
  public void injectMembers(EncryptEventWorker instance) {
    // This should run before the worker reads crypto or localEchoUpdater. Crypto is assigned
    // first, then the updater, and each provider is read once per call.
    injectCrypto(instance, cryptoProvider.get());
    injectLocalEchoUpdater(instance, localEchoUpdaterProvider.get());
  }

  /**
   * This static setter writes the field directly, so the field must be visible to this class and
   * not private. A null argument is stored without any check.
   */
  public static void injectCrypto(EncryptEventWorker instance, CryptoService crypto) {
    instance.crypto = crypto;
  }

  public static void injectLocalEchoUpdater(EncryptEventWorker instance,
      LocalEchoUpdater localEchoUpdater) {
    instance.localEchoUpdater = localEchoUpdater;
  }
}
