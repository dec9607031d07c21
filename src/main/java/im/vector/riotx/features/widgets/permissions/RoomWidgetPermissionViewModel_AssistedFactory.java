/*
 * Creates RoomWidgetPermissionViewModel objects from an initial state given by the caller and a
 * Session taken from the held provider when create is called.
 */
package im.vector.riotx.features.widgets.permissions;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RoomWidgetPermissionViewModel_AssistedFactory implements RoomWidgetPermissionViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public RoomWidgetPermissionViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public RoomWidgetPermissionViewModel create(RoomWidgetPermissionViewState initialState) {
    // The session is fetched again for every new view model.
    return new RoomWidgetPermissionViewModel(initialState, this.session.get());
  }
}
