/*
 * Produces the session cache directory File by delegating to providesCacheDir on the
 * SessionModule.Companion it was given. Each get call feeds that method a session id string and an
 * Android Context pulled from their providers. The static providesCacheDir adds a null check, so a
 * missing directory fails when the File is requested rather than later.
 */
package im.vector.matrix.android.internal.session;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesCacheDirFactory implements Factory<File> {
  private final SessionModule.Companion module;

  private final Provider<String> sessionIdProvider;

  private final Provider<Context> contextProvider;

  public SessionModule_Companion_ProvidesCacheDirFactory(SessionModule.Companion module,
      Provider<String> sessionIdProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sessionIdProvider = sessionIdProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return providesCacheDir(module, sessionIdProvider.get(), contextProvider.get());
  }

  public static SessionModule_Companion_ProvidesCacheDirFactory create(SessionModule.Companion module,
      Provider<String> sessionIdProvider, Provider<Context> contextProvider) {
    return new SessionModule_Companion_ProvidesCacheDirFactory(module, sessionIdProvider, contextProvider);
  }

  public static File providesCacheDir(SessionModule.Companion instance, String sessionId, Context context) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message, so dependents never receive a null File.
    return Preconditions.checkNotNull(instance.providesCacheDir(sessionId, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
