/*
 * Supplies ReviewTermsViewModel_AssistedFactory instances. Unlike the other factories here, get()
 * passes the Provider itself rather than a Session, so no session is fetched when the assisted
 * factory is built, only later when its create runs. create wraps a provider in a new factory, and
 * newInstance builds the assisted factory directly.
 */
package im.vector.riotx.features.terms;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class ReviewTermsViewModel_AssistedFactory_Factory implements Factory<ReviewTermsViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public ReviewTermsViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ReviewTermsViewModel_AssistedFactory get() {
    return newInstance(sessionProvider);
  }

  public static ReviewTermsViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new ReviewTermsViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static ReviewTermsViewModel_AssistedFactory newInstance(Provider<Session> session) {
    return new ReviewTermsViewModel_AssistedFactory(session);
  }
}
