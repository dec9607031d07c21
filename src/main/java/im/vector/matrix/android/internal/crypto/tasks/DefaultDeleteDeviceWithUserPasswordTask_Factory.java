/*
 * Produces DefaultDeleteDeviceWithUserPasswordTask objects for injection. Unlike the plain
 * delete-device factory, it also needs a String user ID, which is drawn from its own provider on
 * each get() and passed between the CryptoApi and the EventBus.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.api.CryptoApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultDeleteDeviceWithUserPasswordTask_Factory implements Factory<DefaultDeleteDeviceWithUserPasswordTask> {
  private final Provider<CryptoApi> cryptoApiProvider;

  /**
   * Typed only as String, so nothing here stops a different String binding from being wired in;
   * the argument order in create() decides which value becomes the user ID.
   */
  private final Provider<String> userIdProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultDeleteDeviceWithUserPasswordTask_Factory(Provider<CryptoApi> cryptoApiProvider,
      Provider<String> userIdProvider, Provider<EventBus> eventBusProvider) {
    this.cryptoApiProvider = cryptoApiProvider;
    this.userIdProvider = userIdProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultDeleteDeviceWithUserPasswordTask get() {
    // Argument order must match newInstance: CryptoApi, then user ID, then EventBus.
    return newInstance(cryptoApiProvider.get(), userIdProvider.get(), eventBusProvider.get());
  }

  public static DefaultDeleteDeviceWithUserPasswordTask_Factory create(
      Provider<CryptoApi> cryptoApiProvider, Provider<String> userIdProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultDeleteDeviceWithUserPasswordTask_Factory(cryptoApiProvider, userIdProvider, eventBusProvider);
  }

  public static DefaultDeleteDeviceWithUserPasswordTask newInstance(CryptoApi cryptoApi,
      String userId, EventBus eventBus) {
    return new DefaultDeleteDeviceWithUserPasswordTask(cryptoApi, userId, eventBus);
  }
}
