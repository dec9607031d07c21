/*
 * Builds a UserDirectoryViewModel from a given view state. Each create call takes the Session from
 * the injected Provider at that moment, not when the factory is constructed.
 */
package im.vector.riotx.features.userdirectory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class UserDirectoryViewModel_AssistedFactory implements UserDirectoryViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public UserDirectoryViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public UserDirectoryViewModel create(UserDirectoryViewState state) {
    return new UserDirectoryViewModel(state, session.get());
  }
}
