/*
 * Supplies a File for the session's files directory by passing three values to the companion
 * module's providesFilesDir: the userMd5 string, the session id and the Android Context, each
 * pulled from its own provider. The values are resolved fresh on every get(), and the three
 * providers are consulted in that order each time.
 */
package im.vector.matrix.android.internal.session;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesFilesDirFactory implements Factory<File> {
  private final SessionModule.Companion module;

  private final Provider<String> userMd5Provider;

  private final Provider<String> sessionIdProvider;

  private final Provider<Context> contextProvider;

  /**
   * Two parameters share the type Provider<String>, so only their position decides which string is
   * the userMd5 and which is the session id; swapping them would still compile.
   */
  public SessionModule_Companion_ProvidesFilesDirFactory(SessionModule.Companion module,
      Provider<String> userMd5Provider, Provider<String> sessionIdProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.userMd5Provider = userMd5Provider;
    this.sessionIdProvider = sessionIdProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return providesFilesDir(module, userMd5Provider.get(), sessionIdProvider.get(), contextProvider.get());
  }

  public static SessionModule_Companion_ProvidesFilesDirFactory create(SessionModule.Companion module,
      Provider<String> userMd5Provider, Provider<String> sessionIdProvider,
      Provider<Context> contextProvider) {
    return new SessionModule_Companion_ProvidesFilesDirFactory(module, userMd5Provider, sessionIdProvider, contextProvider);
  }

  public static File providesFilesDir(SessionModule.Companion instance, String userMd5,
      String sessionId, Context context) {
    return Preconditions.checkNotNull(instance.providesFilesDir(userMd5, sessionId, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
