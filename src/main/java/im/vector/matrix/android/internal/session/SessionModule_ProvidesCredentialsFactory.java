/*
 * Supplies Credentials through the static SessionModule.providesCredentials, taking SessionParams
 * from a provider on each get(). It produces the same type as the companion-based credentials
 * factory but needs no module instance.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.api.auth.data.SessionParams;

import javax.inject.Provider;

public final class SessionModule_ProvidesCredentialsFactory implements Factory<Credentials> {
  private final Provider<SessionParams> sessionParamsProvider;

  public SessionModule_ProvidesCredentialsFactory(Provider<SessionParams> sessionParamsProvider) {
    this.sessionParamsProvider = sessionParamsProvider;
  }

  @Override
  public Credentials get() {
    return providesCredentials(sessionParamsProvider.get());
  }

  public static SessionModule_ProvidesCredentialsFactory create(
      Provider<SessionParams> sessionParamsProvider) {
    return new SessionModule_ProvidesCredentialsFactory(sessionParamsProvider);
  }

  public static Credentials providesCredentials(SessionParams sessionParams) {
    // The null check means get() returns Credentials or throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(SessionModule.providesCredentials(sessionParams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
