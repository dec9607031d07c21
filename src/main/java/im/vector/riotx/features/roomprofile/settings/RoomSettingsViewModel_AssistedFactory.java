/*
 * Builds RoomSettingsViewModel objects from the initial state passed to create plus a Session
 * taken from the injected provider at the moment create is called.
 */
package im.vector.riotx.features.roomprofile.settings;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RoomSettingsViewModel_AssistedFactory implements RoomSettingsViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public RoomSettingsViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public RoomSettingsViewModel create(RoomSettingsViewState initialState) {
    return new RoomSettingsViewModel(initialState, session.get());
  }
}
