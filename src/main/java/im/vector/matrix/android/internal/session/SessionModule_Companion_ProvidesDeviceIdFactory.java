/*
 * Supplies the device id string by fetching Credentials from their provider and passing them to
 * the companion module's providesDeviceId on every get() call.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.Credentials;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesDeviceIdFactory implements Factory<String> {
  private final SessionModule.Companion module;

  private final Provider<Credentials> credentialsProvider;

  public SessionModule_Companion_ProvidesDeviceIdFactory(SessionModule.Companion module,
      Provider<Credentials> credentialsProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public String get() {
    return providesDeviceId(module, credentialsProvider.get());
  }

  public static SessionModule_Companion_ProvidesDeviceIdFactory create(SessionModule.Companion module,
      Provider<Credentials> credentialsProvider) {
    return new SessionModule_Companion_ProvidesDeviceIdFactory(module, credentialsProvider);
  }

  public static String providesDeviceId(SessionModule.Companion instance, Credentials credentials) {
    // Unlike the sibling factories, the result is returned without a null check, so a null from
    // the module reaches the caller of get() unchanged.
    return instance.providesDeviceId(credentials);
  }
}
