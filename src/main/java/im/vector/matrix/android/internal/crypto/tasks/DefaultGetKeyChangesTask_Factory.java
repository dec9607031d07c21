/*
 * Supplies DefaultGetKeyChangesTask instances to the injection graph. The factory holds a
 * CryptoApi provider and an EventBus provider, reads them only inside get(), and forwards the
 * results to newInstance.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetKeyChangesTask_Factory implements Factory<DefaultGetKeyChangesTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetKeyChangesTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetKeyChangesTask get() {
    // Providers are consulted on each call rather than once at construction, so their binding
    // scope decides whether tasks share these objects.
    return newInstance(cryptoApiProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetKeyChangesTask_Factory create(Provider<CryptoApi> cryptoApiProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultGetKeyChangesTask_Factory(cryptoApiProvider, eventBusProvider);
  }

  public static DefaultGetKeyChangesTask newInstance(CryptoApi cryptoApi, EventBus eventBus) {
    return new DefaultGetKeyChangesTask(cryptoApi, eventBus);
  }
}
