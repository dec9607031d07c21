/*
 * Builds DefaultUploadSigningKeysTask objects by fetching a CryptoApi and an EventBus from the
 * stored providers whenever get() runs and handing both to newInstance, which invokes the
 * constructor.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultUploadSigningKeysTask_Factory implements Factory<DefaultUploadSigningKeysTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultUploadSigningKeysTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultUploadSigningKeysTask get() {
    // A fresh task is built on every call; sharing of the two dependencies is decided by the
    // providers, not here.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultUploadSigningKeysTask_Factory create(
      Provider<CryptoApi> cryptoApiProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultUploadSigningKeysTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  /**
   * Lets callers build the task directly from resolved values.
   */
  public static DefaultUploadSigningKeysTask newInstance(CryptoApi cryptoApi,
      EventBus eventBus) {
    return new DefaultUploadSigningKeysTask(cryptoApi, eventBus);
  }
}
