/*
 * Lets Dagger build DeviceVerificationInfoBottomSheetViewModel_AssistedFactory by handing over the
 * Session provider unresolved, so the session is fetched only when the assisted factory's create
 * runs. create wraps the provider once, and each later get builds a new assisted factory around
 * it.
 */
package im.vector.riotx.features.settings.devices;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class DeviceVerificationInfoBottomSheetViewModel_AssistedFactory_Factory implements Factory<DeviceVerificationInfoBottomSheetViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public DeviceVerificationInfoBottomSheetViewModel_AssistedFactory_Factory(
      Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DeviceVerificationInfoBottomSheetViewModel_AssistedFactory get() {
    // Hands over sessionProvider itself rather than its value, which keeps the Session lookup
    // lazy.
    return newInstance(sessionProvider);
  }

  public static DeviceVerificationInfoBottomSheetViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new DeviceVerificationInfoBottomSheetViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static DeviceVerificationInfoBottomSheetViewModel_AssistedFactory newInstance(
      Provider<Session> sessionProvider) {
    return new DeviceVerificationInfoBottomSheetViewModel_AssistedFactory(sessionProvider);
  }
}
