/*
 * Lets Dagger build DeviceListBottomSheetViewModel_AssistedFactory, forwarding the stored Session
 * provider.
 */
package im.vector.riotx.features.roommemberprofile.devices;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class DeviceListBottomSheetViewModel_AssistedFactory_Factory implements Factory<DeviceListBottomSheetViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public DeviceListBottomSheetViewModel_AssistedFactory_Factory(
      Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DeviceListBottomSheetViewModel_AssistedFactory get() {
    // The provider is handed over unresolved, and each call returns a new assisted factory.
    return newInstance(sessionProvider);
  }

  public static DeviceListBottomSheetViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new DeviceListBottomSheetViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static DeviceListBottomSheetViewModel_AssistedFactory newInstance(
      Provider<Session> sessionProvider) {
    return new DeviceListBottomSheetViewModel_AssistedFactory(sessionProvider);
  }
}
