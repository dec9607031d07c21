/*
 * Creates DefaultUploadSignaturesTask instances for injection. The CryptoApi and EventBus
 * providers kept from construction are read on each get(), and their results are forwarded through
 * newInstance to the constructor.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUploadSignaturesTask_Factory implements Factory<DefaultUploadSignaturesTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUploadSignaturesTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUploadSignaturesTask get() {
    // Returns a new task each time; the factory itself holds no task instance.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  /**
   * Stores the providers only; resolution waits until get().
   */
  public static DefaultUploadSignaturesTask_Factory create(
      Provider<CryptoApi> cryptoApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultUploadSignaturesTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Skips the providers, for callers with concrete values.
   */
  public static DefaultUploadSignaturesTask newInstance(CryptoApi cryptoApi,
      EventBus eventBus) {
    return new DefaultUploadSignaturesTask(cryptoApi, eventBus);
  }
}
