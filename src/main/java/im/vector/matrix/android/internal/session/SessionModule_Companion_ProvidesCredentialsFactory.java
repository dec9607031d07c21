/*
 * Supplies a Credentials object on request by reading the current SessionParams from its provider
 * and handing them to the companion module's providesCredentials method. Each get() call asks the
 * provider again and calls the module again, so no result is kept here.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.data.Credentials;
import im.vector.matrix.android.api.auth.data.SessionParams;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesCredentialsFactory implements Factory<Credentials> {
  private final SessionModule.Companion module;

  private final Provider<SessionParams> sessionParamsProvider;

  public SessionModule_Companion_ProvidesCredentialsFactory(SessionModule.Companion module,
      Provider<SessionParams> sessionParamsProvider) {
    this.module = module;
    this.sessionParamsProvider = sessionParamsProvider;
  }

  @Override
  public Credentials get() {
    return providesCredentials(module, sessionParamsProvider.get());
  }

  public static SessionModule_Companion_ProvidesCredentialsFactory create(SessionModule.Companion module,
      Provider<SessionParams> sessionParamsProvider) {
    return new SessionModule_Companion_ProvidesCredentialsFactory(module, sessionParamsProvider);
  }

  public static Credentials providesCredentials(SessionModule.Companion instance,
      SessionParams sessionParams) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // caller of get() never receives null.
    return Preconditions.checkNotNull(instance.providesCredentials(sessionParams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
