/*
 * Builds the session files directory from three providers. The user MD5 string, the session id
 * string and the Android Context are each resolved on every get() and passed in that order to
 * SessionModule.providesFilesDir. A null directory is rejected with NullPointerException.
 */
package im.vector.matrix.android.internal.session;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class SessionModule_ProvidesFilesDirFactory implements Factory<File> {
  /**
   * Both String providers share one type, so only argument position tells them apart. Swapping
   * userMd5Provider and sessionIdProvider at construction still compiles but feeds each value into
   * the other's slot.
   */
  private final Provider<String> userMd5Provider;

  private final Provider<String> sessionIdProvider;

  private final Provider<Context> contextProvider;

  public SessionModule_ProvidesFilesDirFactory(
      Provider<String> userMd5Provider,
      Provider<String> sessionIdProvider,
      Provider<Context> contextProvider) {
    this.userMd5Provider = userMd5Provider;
    this.sessionIdProvider = sessionIdProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return providesFilesDir(userMd5Provider.get(), sessionIdProvider.get(), contextProvider.get());
  }

  public static SessionModule_ProvidesFilesDirFactory create(
      Provider<String> userMd5Provider,
      Provider<String> sessionIdProvider,
      Provider<Context> contextProvider) {
    return new SessionModule_ProvidesFilesDirFactory(
        userMd5Provider, sessionIdProvider, contextProvider);
  }

  /** Proxies {@link SessionModule#providesFilesDir(String, String, Context)}. */
  public static File providesFilesDir(String userMd5, String sessionId, Context context) {
    return Preconditions.checkNotNull(
        SessionModule.providesFilesDir(userMd5, sessionId, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
