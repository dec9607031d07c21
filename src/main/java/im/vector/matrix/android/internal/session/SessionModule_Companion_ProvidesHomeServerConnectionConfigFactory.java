/*
 * Supplies the HomeServerConnectionConfig for a session by taking the current SessionParams from
 * its provider and passing them to the companion module's providesHomeServerConnectionConfig. The
 * factory holds only the module and the provider, and it consults both again on each get() call.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig;
import im.vector.matrix.android.api.auth.data.SessionParams;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesHomeServerConnectionConfigFactory implements Factory<HomeServerConnectionConfig> {
  private final SessionModule.Companion module;

  private final Provider<SessionParams> sessionParamsProvider;

  public SessionModule_Companion_ProvidesHomeServerConnectionConfigFactory(
      SessionModule.Companion module, Provider<SessionParams> sessionParamsProvider) {
    this.module = module;
    this.sessionParamsProvider = sessionParamsProvider;
  }

  @Override
  public HomeServerConnectionConfig get() {
    return providesHomeServerConnectionConfig(module, sessionParamsProvider.get());
  }

  public static SessionModule_Companion_ProvidesHomeServerConnectionConfigFactory create(
      SessionModule.Companion module, Provider<SessionParams> sessionParamsProvider) {
    return new SessionModule_Companion_ProvidesHomeServerConnectionConfigFactory(module, sessionParamsProvider);
  }

  public static HomeServerConnectionConfig providesHomeServerConnectionConfig(
      SessionModule.Companion instance, SessionParams sessionParams) {
    // The non-null check turns a null config from the module into a NullPointerException carrying
    // this message, so dependents always receive a value.
    return Preconditions.checkNotNull(instance.providesHomeServerConnectionConfig(sessionParams), "Cannot return null from a non-@Nullable @Provides method");
  }
}
