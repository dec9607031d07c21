/*
 * Supplies the session id string by fetching Credentials from their provider and passing them to
 * the companion module's providesSessionId. The files and cache directory factories in this
 * package take a session id string as input.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.data.Credentials;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesSessionIdFactory implements Factory<String> {
  private final SessionModule.Companion module;

  private final Provider<Credentials> credentialsProvider;

  public SessionModule_Companion_ProvidesSessionIdFactory(SessionModule.Companion module,
      Provider<Credentials> credentialsProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public String get() {
    return providesSessionId(module, credentialsProvider.get());
  }

  public static SessionModule_Companion_ProvidesSessionIdFactory create(
      SessionModule.Companion module, Provider<Credentials> credentialsProvider) {
    return new SessionModule_Companion_ProvidesSessionIdFactory(module, credentialsProvider);
  }

  public static String providesSessionId(SessionModule.Companion instance,
      Credentials credentials) {
    // Unlike the device id factory, this one rejects a null id with NullPointerException.
    return Preconditions.checkNotNull(instance.providesSessionId(credentials), "Cannot return null from a non-@Nullable @Provides method");
  }
}
