/*
 * Creates DefaultSendToDeviceTask objects for injection. The CryptoApi and EventBus providers
 * stored at construction are read inside get(), and the two results go through newInstance to the
 * task's constructor.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultSendToDeviceTask_Factory implements Factory<DefaultSendToDeviceTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultSendToDeviceTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultSendToDeviceTask get() {
    // Each call builds a separate task; shared dependencies come only from how the providers are
    // bound.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultSendToDeviceTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultSendToDeviceTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Lets callers construct the task without any provider.
   */
  public static DefaultSendToDeviceTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultSendToDeviceTask(cryptoApi, eventBus);
  }
}
