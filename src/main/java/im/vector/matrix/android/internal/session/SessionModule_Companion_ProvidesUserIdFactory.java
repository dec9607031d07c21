/*
 * Supplies the user id string by handing Credentials, obtained from their provider on each get(),
 * to the companion module's providesUserId.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.data.Credentials;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesUserIdFactory implements Factory<String> {
  private final SessionModule.Companion module;

  private final Provider<Credentials> credentialsProvider;

  public SessionModule_Companion_ProvidesUserIdFactory(SessionModule.Companion module,
      Provider<Credentials> credentialsProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public String get() {
    return providesUserId(module, credentialsProvider.get());
  }

  public static SessionModule_Companion_ProvidesUserIdFactory create(
      SessionModule.Companion module, Provider<Credentials> credentialsProvider) {
    return new SessionModule_Companion_ProvidesUserIdFactory(module, credentialsProvider);
  }

  public static String providesUserId(SessionModule.Companion instance, Credentials credentials) {
    // checkNotNull means get() either returns a non-null id or throws. This matters to consumers
    // such as the userMd5 factory, which takes a user id string as input.
    return Preconditions.checkNotNull(instance.providesUserId(credentials), "Cannot return null from a non-@Nullable @Provides method");
  }
}
