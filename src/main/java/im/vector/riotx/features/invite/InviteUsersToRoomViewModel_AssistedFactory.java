/*
 * Implements the view model's Factory. The caller supplies the initial state, while the session
 * and string provider come from providers, asked anew on each create call.
 */
package im.vector.riotx.features.invite;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class InviteUsersToRoomViewModel_AssistedFactory implements InviteUsersToRoomViewModel.Factory {
  private final Provider<Session> session;

  private final Provider<StringProvider> stringProvider;

  @Inject
  public InviteUsersToRoomViewModel_AssistedFactory(Provider<Session> session,
      Provider<StringProvider> stringProvider) {
    this.session = session;
    this.stringProvider = stringProvider;
  }

  @Override
  public InviteUsersToRoomViewModel create(InviteUsersToRoomViewState initialState) {
    return new InviteUsersToRoomViewModel(initialState, session.get(), stringProvider.get());
  }
}
