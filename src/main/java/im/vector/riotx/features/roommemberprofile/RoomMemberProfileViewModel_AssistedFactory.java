/*
 * Builds RoomMemberProfileViewModel from a caller-supplied initial state, with the string
 * resources and Session taken from injected providers.
 */
package im.vector.riotx.features.roommemberprofile;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RoomMemberProfileViewModel_AssistedFactory implements RoomMemberProfileViewModel.Factory {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> session;

  @Inject
  public RoomMemberProfileViewModel_AssistedFactory(Provider<StringProvider> stringProvider,
      Provider<Session> session) {
    this.stringProvider = stringProvider;
    this.session = session;
  }

  @Override
  public RoomMemberProfileViewModel create(RoomMemberProfileViewState initialState) {
    // Both providers are resolved on every create call, so each view model receives whatever they
    // return at that moment.
    return new RoomMemberProfileViewModel(initialState, stringProvider.get(), session.get());
  }
}
