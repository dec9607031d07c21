/*
 * Implements RoomProfileViewModel.Factory by combining an initial view state from the caller with
 * a StringProvider and a Session taken from injected providers.
 */
package im.vector.riotx.features.roomprofile;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RoomProfileViewModel_AssistedFactory implements RoomProfileViewModel.Factory {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> session;

  @Inject
  public RoomProfileViewModel_AssistedFactory(Provider<StringProvider> stringProvider,
      Provider<Session> session) {
    this.stringProvider = stringProvider;
    this.session = session;
  }

  @Override
  public RoomProfileViewModel create(RoomProfileViewState initialState) {
    // Both providers are read at create time, not at construction, so each view model receives the
    // Session the provider returns when that view model is made.
    return new RoomProfileViewModel(initialState, stringProvider.get(), session.get());
  }
}
