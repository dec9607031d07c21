/*
 * Builds MessageEncrypter objects for Dagger from a user ID provider, a device ID provider and an
 * MXOlmDevice provider. get reads all three and passes them to newInstance, which calls the
 * constructor.
 */
package im.vector.matrix.android.internal.crypto.actions;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.MXOlmDevice;

import javax.inject.Provider;

public final class MessageEncrypter_Factory implements Factory<MessageEncrypter> {
  /**
   * This provider and the next one both yield a String. Nothing in the types stops the two from
   * being swapped, so their order in the constructor, get and newInstance must stay userId first,
   * then deviceId.
   */
  private final Provider<String> userIdProvider;

  private final Provider<String> deviceIdProvider;

  private final Provider<MXOlmDevice> olmDeviceProvider;

  public MessageEncrypter_Factory(Provider<String> userIdProvider, Provider<String> deviceIdProvider,
      Provider<MXOlmDevice> olmDeviceProvider) {
    this.userIdProvider = userIdProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.olmDeviceProvider = olmDeviceProvider;
  }

  @Override
  public MessageEncrypter get() {
    // A new encrypter is made on every call.
    return newInstance(userIdProvider.get(), deviceIdProvider.get(), olmDeviceProvider.get());
  }

  public static MessageEncrypter_Factory create(Provider<String> userIdProvider, Provider<String> deviceIdProvider,
      Provider<MXOlmDevice> olmDeviceProvider) {
    return new MessageEncrypter_Factory(userIdProvider, deviceIdProvider, olmDeviceProvider);
  }

  public static MessageEncrypter newInstance(String userId, String deviceId, MXOlmDevice olmDevice) {
    return new MessageEncrypter(userId, deviceId, olmDevice);
  }
}
