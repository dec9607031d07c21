/*
 * Fills the sessionHolder field of a BigImageViewerActivity with an ActiveSessionHolder taken from
 * a provider. create wraps the provider, and injectMembers asks it for a value on each call and
 * hands that value to the static setter, which can also be called directly.
 */
package im.vector.riotx.features.media;

import dagger.MembersInjector;

import im.vector.riotx.core.di.ActiveSessionHolder;

import javax.inject.Provider;

public final class BigImageViewerActivity_MembersInjector implements MembersInjector<BigImageViewerActivity> {
  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  public BigImageViewerActivity_MembersInjector(Provider<ActiveSessionHolder> sessionHolderProvider) {
    this.sessionHolderProvider = sessionHolderProvider;
  }

  public static MembersInjector<BigImageViewerActivity> create(
      Provider<ActiveSessionHolder> sessionHolderProvider) {
    return new BigImageViewerActivity_MembersInjector(sessionHolderProvider);
  }

  @Override
  public void injectMembers(BigImageViewerActivity instance) {
    injectSessionHolder(instance, sessionHolderProvider.get());
  }

  public static void injectSessionHolder(BigImageViewerActivity instance,
      ActiveSessionHolder sessionHolder) {
    // A direct field write, so the sessionHolder field must stay non-private and visible from this
    // package.
    instance.sessionHolder = sessionHolder;
  }
}
