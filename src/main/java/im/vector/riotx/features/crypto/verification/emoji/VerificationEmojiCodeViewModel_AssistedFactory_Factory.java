/*
 * Lets Dagger build VerificationEmojiCodeViewModel_AssistedFactory: get() and newInstance forward
 * the Session provider itself to the assisted factory's constructor, so no Session is resolved
 * here.
 */
package im.vector.riotx.features.crypto.verification.emoji;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class VerificationEmojiCodeViewModel_AssistedFactory_Factory implements Factory<VerificationEmojiCodeViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public VerificationEmojiCodeViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public VerificationEmojiCodeViewModel_AssistedFactory get() {
    // Handing over sessionProvider, not its value, defers the Session lookup until create() runs
    // on the assisted factory.
    return newInstance(sessionProvider);
  }

  public static VerificationEmojiCodeViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new VerificationEmojiCodeViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static VerificationEmojiCodeViewModel_AssistedFactory newInstance(Provider<Session> session) {
    return new VerificationEmojiCodeViewModel_AssistedFactory(session);
  }
}
