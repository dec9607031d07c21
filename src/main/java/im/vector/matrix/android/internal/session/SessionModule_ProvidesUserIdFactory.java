/*
 * Supplies the user id string. Each get() resolves Credentials and passes them to
 * SessionModule.providesUserId.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.data.Credentials;

import javax.inject.Provider;

public final class SessionModule_ProvidesUserIdFactory implements Factory<String> {
  private final Provider<Credentials> credentialsProvider;

  public SessionModule_ProvidesUserIdFactory(Provider<Credentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public String get() {
    // Credentials are read on every call and never stored, so if the provider later returns
    // different Credentials, the next result is computed from those.
    return providesUserId(credentialsProvider.get());
  }

  public static SessionModule_ProvidesUserIdFactory create(Provider<Credentials> credentialsProvider) {
    return new SessionModule_ProvidesUserIdFactory(credentialsProvider);
  }

  /** Proxies {@link SessionModule#providesUserId(Credentials)}. */
  public static String providesUserId(Credentials credentials) {
    // A null result is turned into a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        SessionModule.providesUserId(credentials),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
