/*
 * Implements ReviewTermsViewModel.Factory. The caller supplies the initial view state, and create
 * pairs it with a Session taken from the provider at that moment, returning a new view model on
 * each call.
 */
package im.vector.riotx.features.terms;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ReviewTermsViewModel_AssistedFactory implements ReviewTermsViewModel.Factory {
  private final Provider<Session> session;

  @Inject
  public ReviewTermsViewModel_AssistedFactory(Provider<Session> session) {
    this.session = session;
  }

  @Override
  public ReviewTermsViewModel create(ReviewTermsViewState initialState) {
    return new ReviewTermsViewModel(initialState, session.get());
  }
}
