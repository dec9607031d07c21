/*
 * Builds DirectoryUsersController objects for Dagger from four providers held in final fields. get
 * asks each provider for a value, in the order session, avatar renderer, string provider, error
 * formatter, and hands them to newInstance, which calls the controller constructor in that same
 * order. create is a static shorthand for the constructor, and newInstance lets code with
 * ready-made dependencies skip the providers.
 */
package im.vector.riotx.features.userdirectory;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class DirectoryUsersController_Factory implements Factory<DirectoryUsersController> {
  private final Provider<Session> sessionProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  public DirectoryUsersController_Factory(Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<StringProvider> stringProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    this.sessionProvider = sessionProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.stringProvider = stringProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  @Override
  public DirectoryUsersController get() {
    // Each call resolves all four providers afresh and returns a new controller; whether a
    // provider returns a shared instance is up to that provider, not this factory.
    return newInstance(sessionProvider.get(), avatarRendererProvider.get(), stringProvider.get(), errorFormatterProvider.get());
  }

  public static DirectoryUsersController_Factory create(Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    return new DirectoryUsersController_Factory(sessionProvider, avatarRendererProvider, stringProvider, errorFormatterProvider);
  }

  public static DirectoryUsersController newInstance(Session session,
      AvatarRenderer avatarRenderer, StringProvider stringProvider,
      ErrorFormatter errorFormatter) {
    return new DirectoryUsersController(session, avatarRenderer, stringProvider, errorFormatter);
  }
}
