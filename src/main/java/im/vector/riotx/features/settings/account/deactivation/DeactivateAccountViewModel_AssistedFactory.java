/*
 * Implements DeactivateAccountViewModel.Factory by pairing a caller-supplied
 * DeactivateAccountViewState with a Session taken from the injected provider only when create
 * runs, so each view model gets whatever Session the provider returns at that moment.
 */
package im.vector.riotx.features.settings.account.deactivation;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DeactivateAccountViewModel_AssistedFactory implements DeactivateAccountViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public DeactivateAccountViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public DeactivateAccountViewModel create(DeactivateAccountViewState deactivateAccountViewState) {
    return new DeactivateAccountViewModel(deactivateAccountViewState, session.get());
  }
}
