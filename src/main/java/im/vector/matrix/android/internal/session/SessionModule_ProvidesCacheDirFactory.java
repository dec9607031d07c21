/*
 * Supplies the session cache directory by passing the session id and an Android Context to the
 * static SessionModule.providesCacheDir. No module instance is held, because the method is called
 * statically on SessionModule rather than on its companion.
 */
package im.vector.matrix.android.internal.session;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class SessionModule_ProvidesCacheDirFactory implements Factory<File> {
  private final Provider<String> sessionIdProvider;

  private final Provider<Context> contextProvider;

  public SessionModule_ProvidesCacheDirFactory(Provider<String> sessionIdProvider,
      Provider<Context> contextProvider) {
    this.sessionIdProvider = sessionIdProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return providesCacheDir(sessionIdProvider.get(), contextProvider.get());
  }

  public static SessionModule_ProvidesCacheDirFactory create(Provider<String> sessionIdProvider,
      Provider<Context> contextProvider) {
    return new SessionModule_ProvidesCacheDirFactory(sessionIdProvider, contextProvider);
  }

  public static File providesCacheDir(String sessionId, Context context) {
    // A null directory from the module raises NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNull(SessionModule.providesCacheDir(sessionId, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
