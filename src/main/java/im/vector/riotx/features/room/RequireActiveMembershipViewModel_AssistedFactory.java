/*
 * Builds RequireActiveMembershipViewModel instances from an initial state supplied by the caller,
 * plus a StringProvider and a Session taken from injected providers.
 */
package im.vector.riotx.features.room;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public final class RequireActiveMembershipViewModel_AssistedFactory implements RequireActiveMembershipViewModel.Factory {
  private final Provider<StringProvider> stringProvider;

  private final Provider<Session> session;

  @Inject
  public RequireActiveMembershipViewModel_AssistedFactory(Provider<StringProvider> stringProvider,
      Provider<Session> session) {
    this.stringProvider = stringProvider;
    this.session = session;
  }

  @Override
  public RequireActiveMembershipViewModel create(RequireActiveMembershipViewState initialState) {
    // Both providers are resolved on every create call rather than at construction, so each view
    // model gets whatever the providers return at that moment.
    return new RequireActiveMembershipViewModel(initialState, stringProvider.get(), session.get());
  }
}
