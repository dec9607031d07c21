/*
 * Creates DefaultGetDeviceInfoTask objects for injection. get() reads a CryptoApi and an EventBus
 * from the providers captured at construction and passes them to newInstance, which invokes the
 * task constructor.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetDeviceInfoTask_Factory implements Factory<DefaultGetDeviceInfoTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetDeviceInfoTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetDeviceInfoTask get() {
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  /**
   * Only stores the providers; none is called until get(), so dependencies are resolved per task
   * rather than up front.
   */
  public static DefaultGetDeviceInfoTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetDeviceInfoTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Direct construction path for callers that already have the values.
   */
  public static DefaultGetDeviceInfoTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultGetDeviceInfoTask(cryptoApi, eventBus);
  }
}
