/*
 * Derives the HomeServerConnectionConfig from the SessionParams provider. get() resolves
 * SessionParams, passes it to SessionModule.providesHomeServerConnectionConfig and returns the
 * result only if it is non-null.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig;
import im.vector.matrix.android.api.auth.data.SessionParams;

import javax.inject.Provider;

public final class SessionModule_ProvidesHomeServerConnectionConfigFactory implements Factory<HomeServerConnectionConfig> {
  private final Provider<SessionParams> sessionParamsProvider;

  public SessionModule_ProvidesHomeServerConnectionConfigFactory(Provider<SessionParams> sessionParamsProvider) {
    this.sessionParamsProvider = sessionParamsProvider;
  }

  @Override
  public HomeServerConnectionConfig get() {
    // Nothing is cached, so every call resolves SessionParams and invokes the module method again,
    // unless the caller wraps this factory in a scoping provider.
    return providesHomeServerConnectionConfig(sessionParamsProvider.get());
  }

  public static SessionModule_ProvidesHomeServerConnectionConfigFactory create(Provider<SessionParams> sessionParamsProvider) {
    return new SessionModule_ProvidesHomeServerConnectionConfigFactory(sessionParamsProvider);
  }

  /** Proxies {@link SessionModule#providesHomeServerConnectionConfig(SessionParams)}. */
  public static HomeServerConnectionConfig providesHomeServerConnectionConfig(SessionParams sessionParams) {
    // A null from the module method throws NullPointerException carrying the message below instead
    // of being returned.
    return Preconditions.checkNotNull(
        SessionModule.providesHomeServerConnectionConfig(sessionParams),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
