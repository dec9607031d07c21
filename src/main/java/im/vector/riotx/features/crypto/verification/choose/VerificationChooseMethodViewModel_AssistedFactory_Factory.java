/*
 * Lets Dagger build VerificationChooseMethodViewModel_AssistedFactory: get() and newInstance pass
 * the Session provider itself, not a resolved Session, to the assisted factory's constructor, so
 * no Session is obtained here.
 */
package im.vector.riotx.features.crypto.verification.choose;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class VerificationChooseMethodViewModel_AssistedFactory_Factory
    implements Factory<VerificationChooseMethodViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public VerificationChooseMethodViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public VerificationChooseMethodViewModel_AssistedFactory get() {
    // Passing sessionProvider rather than sessionProvider.get() defers the Session lookup to each
    // later create() call on the assisted factory.
    return newInstance(sessionProvider);
  }

  public static VerificationChooseMethodViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new VerificationChooseMethodViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static VerificationChooseMethodViewModel_AssistedFactory newInstance(Provider<Session> session) {
    return new VerificationChooseMethodViewModel_AssistedFactory(session);
  }
}
