/*
 * Creates DefaultGetDevicesTask objects on request by pulling a CryptoApi and an EventBus from its
 * two providers and passing them, in that order, through newInstance to the constructor.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetDevicesTask_Factory implements Factory<DefaultGetDevicesTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetDevicesTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetDevicesTask get() {
    // No caching happens here, so each call returns a distinct task built from whatever the
    // providers currently supply.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetDevicesTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetDevicesTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Also callable without a factory instance.
   */
  public static DefaultGetDevicesTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultGetDevicesTask(cryptoApi, eventBus);
  }
}
