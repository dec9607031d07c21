/*
 * Supplies DefaultSetDeviceNameTask instances. get() fetches a CryptoApi and an EventBus from the
 * providers given at construction and forwards them through newInstance to the task's constructor.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSetDeviceNameTask_Factory implements Factory<DefaultSetDeviceNameTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSetDeviceNameTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSetDeviceNameTask get() {
    // Nothing is cached; every call returns a new task built from the providers' current results.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  /**
   * Wraps the providers without invoking them.
   */
  public static DefaultSetDeviceNameTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSetDeviceNameTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Direct path when both dependencies are already in hand.
   */
  public static DefaultSetDeviceNameTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultSetDeviceNameTask(cryptoApi, eventBus);
  }
}
