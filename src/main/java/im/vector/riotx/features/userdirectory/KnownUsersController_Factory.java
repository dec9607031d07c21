/*
 * Creates KnownUsersController objects for Dagger from session, avatar renderer and string
 * providers kept in final fields. get resolves the three providers and passes the values to
 * newInstance, which invokes the controller constructor. create wraps providers in a new factory,
 * and newInstance can be called directly when the dependencies are already at hand.
 */
package im.vector.riotx.features.userdirectory;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.AvatarRenderer;

import javax.inject.Provider;

public final class KnownUsersController_Factory implements Factory<KnownUsersController> {
  private final Provider<Session> sessionProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<StringProvider> stringProvider;

  public KnownUsersController_Factory(Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider, Provider<StringProvider> stringProvider) {
    this.sessionProvider = sessionProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public KnownUsersController get() {
    // Provider order here must match the newInstance parameter order, since all three values are
    // passed by position.
    return newInstance(sessionProvider.get(), avatarRendererProvider.get(), stringProvider.get());
  }

  public static KnownUsersController_Factory create(Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<StringProvider> stringProvider) {
    return new KnownUsersController_Factory(sessionProvider, avatarRendererProvider, stringProvider);
  }

  public static KnownUsersController newInstance(Session session, AvatarRenderer avatarRenderer,
      StringProvider stringProvider) {
    return new KnownUsersController(session, avatarRenderer, stringProvider);
  }
}
