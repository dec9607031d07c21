/*
 * Builds DefaultDownloadKeysForUsers objects on demand. Each get() asks the stored providers for a
 * CryptoApi and an EventBus and forwards them to newInstance, which calls the constructor
 * directly.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultDownloadKeysForUsers_Factory implements Factory<DefaultDownloadKeysForUsers> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDownloadKeysForUsers_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDownloadKeysForUsers get() {
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without reading them; nothing is fetched
   * until get() runs.
   */
  public static DefaultDownloadKeysForUsers_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultDownloadKeysForUsers_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Bypasses the providers entirely, for callers holding concrete values.
   */
  public static DefaultDownloadKeysForUsers newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultDownloadKeysForUsers(cryptoApi, eventBus);
  }
}
