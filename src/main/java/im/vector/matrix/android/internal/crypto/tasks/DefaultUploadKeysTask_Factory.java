/*
 * Produces DefaultUploadKeysTask objects on demand by reading its CryptoApi and EventBus providers
 * inside get() and passing the two values to newInstance, which calls the constructor.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUploadKeysTask_Factory implements Factory<DefaultUploadKeysTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUploadKeysTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUploadKeysTask get() {
    // Provider reads happen per call, so whether tasks share these objects depends on the bindings
    // behind them.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultUploadKeysTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultUploadKeysTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Callable without a factory when the values are already available.
   */
  public static DefaultUploadKeysTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultUploadKeysTask(cryptoApi, eventBus);
  }
}
