/*
 * Supplies the device id string. Each get() reads the Credentials provider and hands the result to
 * SessionModule.providesDeviceId.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.Credentials;

import javax.inject.Provider;

public final class SessionModule_ProvidesDeviceIdFactory implements Factory<String> {
  private final Provider<Credentials> credentialsProvider;

  public SessionModule_ProvidesDeviceIdFactory(Provider<Credentials> credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public String get() {
    return providesDeviceId(credentialsProvider.get());
  }

  public static SessionModule_ProvidesDeviceIdFactory create(Provider<Credentials> credentialsProvider) {
    return new SessionModule_ProvidesDeviceIdFactory(credentialsProvider);
  }

  /** Proxies {@link SessionModule#providesDeviceId(Credentials)}. */
  public static String providesDeviceId(Credentials credentials) {
    // This result gets no null check, unlike most sibling factories here, so a null from the
    // module method reaches the caller instead of throwing.
    return SessionModule.providesDeviceId(credentials);
  }
}
