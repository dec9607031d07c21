/*
 * Supplies the user MD5 string. get() resolves a String user id, passes it to
 * SessionModule.providesUserMd5 and null-checks the result.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_ProvidesUserMd5Factory implements Factory<String> {
  /**
   * This is typed only as Provider<String>, so the type cannot stop another string provider being
   * wired in; the constructor argument must be the user id provider.
   */
  private final Provider<String> userIdProvider;

  public SessionModule_ProvidesUserMd5Factory(Provider<String> userIdProvider) {
    this.userIdProvider = userIdProvider;
  }

  @Override
  public String get() {
    return providesUserMd5(userIdProvider.get());
  }

  public static SessionModule_ProvidesUserMd5Factory create(Provider<String> userIdProvider) {
    return new SessionModule_ProvidesUserMd5Factory(userIdProvider);
  }

  /** Proxies {@link SessionModule#providesUserMd5(String)}. */
  public static String providesUserMd5(String userId) {
    return Preconditions.checkNotNull(
        SessionModule.providesUserMd5(userId),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
