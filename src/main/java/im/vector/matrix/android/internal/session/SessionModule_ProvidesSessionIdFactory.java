/*
 * Supplies the session id string. Each get() resolves Credentials and passes them to
 * SessionModule.providesSessionId.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.data.Credentials;

import javax.inject.Provider;

public final class SessionModule_ProvidesSessionIdFactory implements Factory<String> {
  /**
   * This has the same Provider<Credentials> type as the user id and device id factories; only the
   * module method called in get() decides which string comes out.
   */
  private final Provider<Credentials> credentialsProvider;

  public SessionModule_ProvidesSessionIdFactory(Provider<Credentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public String get() {
    return providesSessionId(credentialsProvider.get());
  }

  public static SessionModule_ProvidesSessionIdFactory create(Provider<Credentials> credentialsProvider) {
    return new SessionModule_ProvidesSessionIdFactory(credentialsProvider);
  }

  /** Proxies {@link SessionModule#providesSessionId(Credentials)}. */
  public static String providesSessionId(Credentials credentials) {
    // A null session id throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        SessionModule.providesSessionId(credentials),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
