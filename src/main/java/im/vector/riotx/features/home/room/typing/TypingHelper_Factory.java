/*
 * Builds TypingHelper objects from a Session and a StringProvider, taking each from its Provider
 * when get() runs. create only records the providers, and newInstance lets callers pass ready
 * values.
 */
package im.vector.riotx.features.home.room.typing;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class TypingHelper_Factory implements Factory<TypingHelper> {
  private final Provider<Session> sessionProvider;

  private final Provider<StringProvider> stringProvider;

  public TypingHelper_Factory(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider) {
    this.sessionProvider = sessionProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TypingHelper get() {
    // A new TypingHelper is made on every call, and the Session provider is asked before the
    // string provider.
    return newInstance(sessionProvider.get(), stringProvider.get());
  }

  public static TypingHelper_Factory create(Provider<Session> sessionProvider,
      Provider<StringProvider> stringProvider) {
    return new TypingHelper_Factory(sessionProvider, stringProvider);
  }

  public static TypingHelper newInstance(Session session, StringProvider stringProvider) {
    return new TypingHelper(session, stringProvider);
  }
}
