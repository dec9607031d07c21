/*
 * Supplies the userMd5 string by passing a user id string, taken from its provider on each get(),
 * to the companion module's providesUserMd5.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesUserMd5Factory implements Factory<String> {
  private final SessionModule.Companion module;

  /**
   * Typed only as Provider<String>, so nothing in the type tells the user id apart from other
   * strings; the caller must pass the right provider.
   */
  private final Provider<String> userIdProvider;

  public SessionModule_Companion_ProvidesUserMd5Factory(SessionModule.Companion module,
      Provider<String> userIdProvider) {
    this.module = module;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public String get() {
    return providesUserMd5(module, userIdProvider.get());
  }

  public static SessionModule_Companion_ProvidesUserMd5Factory create(
      SessionModule.Companion module, Provider<String> userIdProvider) {
    return new SessionModule_Companion_ProvidesUserMd5Factory(module, userIdProvider);
  }

  public static String providesUserMd5(SessionModule.Companion instance, String userId) {
    return Preconditions.checkNotNull(instance.providesUserMd5(userId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
