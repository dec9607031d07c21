/*
 * Implements AccountDataViewModel.Factory: each create call pairs the caller's initial
 * AccountDataViewState with a Session obtained from the provider at that moment, so the session is
 * not fixed at injection time.
 */
package im.vector.riotx.features.settings.devtools;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AccountDataViewModel_AssistedFactory implements AccountDataViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public AccountDataViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public AccountDataViewModel create(AccountDataViewState initialState) {
    return new AccountDataViewModel(initialState, session.get());
  }
}
