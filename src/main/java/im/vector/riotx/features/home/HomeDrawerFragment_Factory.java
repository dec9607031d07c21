/*
 * Builds HomeDrawerFragment instances for Dagger: each get() takes one Session and one
 * AvatarRenderer from the stored providers and passes them to the fragment constructor through
 * newInstance.
 */
package im.vector.riotx.features.home;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class HomeDrawerFragment_Factory implements Factory<HomeDrawerFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public HomeDrawerFragment_Factory(Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.sessionProvider = sessionProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public HomeDrawerFragment get() {
    // Both providers are queried on every call, so whether the fragment gets a shared or a fresh
    // session and renderer depends on how those providers are scoped.
    return newInstance(sessionProvider.get(), avatarRendererProvider.get());
  }

  public static HomeDrawerFragment_Factory create(Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new HomeDrawerFragment_Factory(sessionProvider, avatarRendererProvider);
  }

  public static HomeDrawerFragment newInstance(Session session, AvatarRenderer avatarRenderer) {
    return new HomeDrawerFragment(session, avatarRenderer);
  }
}
