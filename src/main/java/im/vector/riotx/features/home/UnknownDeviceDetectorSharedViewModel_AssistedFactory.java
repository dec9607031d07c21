/*
 * Assisted factory that builds UnknownDeviceDetectorSharedViewModel from a caller-supplied initial
 * state plus a Session and VectorPreferences taken from injected providers.
 */
package im.vector.riotx.features.home;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

public final class UnknownDeviceDetectorSharedViewModel_AssistedFactory implements UnknownDeviceDetectorSharedViewModel.Factory {
  private final Provider<Session> session;

  private final Provider<VectorPreferences> vectorPreferences;

  @Inject
  public UnknownDeviceDetectorSharedViewModel_AssistedFactory(Provider<Session> session,
      Provider<VectorPreferences> vectorPreferences) {
    this.session = session;
    this.vectorPreferences = vectorPreferences;
  }

  @Override
  public UnknownDeviceDetectorSharedViewModel create(UnknownDevicesState initialState) {
    return new UnknownDeviceDetectorSharedViewModel(initialState, session.get(), vectorPreferences.get());
  }
}
