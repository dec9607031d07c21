/*
 * Implements PushGatewaysViewModel.Factory by pairing the caller's initial view state with a
 * Session.
 */
package im.vector.riotx.features.settings.push;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PushGatewaysViewModel_AssistedFactory implements PushGatewaysViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public PushGatewaysViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public PushGatewaysViewModel create(PushGatewayViewState initialState) {
    // The Session is fetched from the provider at this call, not when the factory is built.
    return new PushGatewaysViewModel(initialState, session.get());
  }
}
