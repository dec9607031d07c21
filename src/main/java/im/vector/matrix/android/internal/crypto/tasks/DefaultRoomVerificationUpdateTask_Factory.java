/*
 * Builds DefaultRoomVerificationUpdateTask from a user ID, a device ID and a CryptoService. Each
 * is fetched from its provider on every get() and passed to newInstance in that order.
 */
package im.vector.matrix.android.internal.crypto.tasks;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.crypto.CryptoService;

import javax.inject.Provider;

public final class DefaultRoomVerificationUpdateTask_Factory implements Factory<DefaultRoomVerificationUpdateTask> {
  private final Provider<String> userIdProvider;

  /**
   * Shares the String type with the user ID provider, so swapping the first two arguments of
   * create() or the constructor would compile and silently exchange the two IDs.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<CryptoService> cryptoServiceProvider;

  public DefaultRoomVerificationUpdateTask_Factory(Provider<String> userIdProvider,
      Provider<String> deviceIdProvider, Provider<CryptoService> cryptoServiceProvider) {
    this.userIdProvider = userIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  @Override
  public DefaultRoomVerificationUpdateTask get() {
    // Order here must stay user ID, then device ID, then service.
    return newInstance(userIdProvider.get(), deviceIdProvider.get(), cryptoServiceProvider.get());
  }

  public static DefaultRoomVerificationUpdateTask_Factory create(Provider<String> userIdProvider,
      Provider<String> deviceIdProvider, Provider<CryptoService> cryptoServiceProvider) {
    return new DefaultRoomVerificationUpdateTask_Factory(userIdProvider, deviceIdProvider, cryptoServiceProvider);
  }

  public static DefaultRoomVerificationUpdateTask newInstance(String userId, String deviceId,
      CryptoService cryptoService) {
    return new DefaultRoomVerificationUpdateTask(userId, deviceId, cryptoService);
  }
}
