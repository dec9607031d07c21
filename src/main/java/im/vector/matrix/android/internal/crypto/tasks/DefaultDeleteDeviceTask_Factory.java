/*
 * Produces DefaultDeleteDeviceTask objects for injection by reading a CryptoApi and an EventBus
 * from its providers at get() time and handing them, in that order, to newInstance.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultDeleteDeviceTask_Factory implements Factory<DefaultDeleteDeviceTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteDeviceTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteDeviceTask get() {
    // A fresh task is built on every call, and this factory caches nothing itself.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteDeviceTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteDeviceTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Usable without providers when the caller already holds both dependencies.
   */
  public static DefaultDeleteDeviceTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultDeleteDeviceTask(cryptoApi, eventBus);
  }
}
