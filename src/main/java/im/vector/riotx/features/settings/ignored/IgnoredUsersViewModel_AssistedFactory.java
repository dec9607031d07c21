/*
 * Implements the view model's Factory interface by pairing a caller-supplied initial view state
 * with a Session read from the injected provider when create runs.
 */
package im.vector.riotx.features.settings.ignored;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class IgnoredUsersViewModel_AssistedFactory implements IgnoredUsersViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public IgnoredUsersViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public IgnoredUsersViewModel create(IgnoredUsersViewState initialState) {
    // The Session is resolved per call, so each view model gets whatever the provider yields at
    // that moment.
    return new IgnoredUsersViewModel(initialState, session.get());
  }
}
