/*
 * Builds a RoomDirectoryPickerViewModel from a caller-supplied initial state and a Session fetched
 * only when create() is called.
 */
package im.vector.riotx.features.roomdirectory.picker;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RoomDirectoryPickerViewModel_AssistedFactory implements RoomDirectoryPickerViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public RoomDirectoryPickerViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public RoomDirectoryPickerViewModel create(RoomDirectoryPickerViewState initialState) {
    // The session is resolved per create call, so each view model gets the session current at that
    // time rather than one captured when the factory was built.
    return new RoomDirectoryPickerViewModel(initialState, session.get());
  }
}
