/*
 * Supplies BreadcrumbsViewModel_AssistedFactory instances to Dagger. get and the static
 * newInstance both wrap the same Session provider in a new assisted factory, and the static create
 * builds this factory from that provider. Nothing is cached, so each get call returns a separate
 * instance.
 */
package im.vector.riotx.features.home.room.breadcrumbs;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;

import javax.inject.Provider;

public final class BreadcrumbsViewModel_AssistedFactory_Factory implements Factory<BreadcrumbsViewModel_AssistedFactory> {
  private final Provider<Session> sessionProvider;

  public BreadcrumbsViewModel_AssistedFactory_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BreadcrumbsViewModel_AssistedFactory get() {
    return newInstance(sessionProvider);
  }

  public static BreadcrumbsViewModel_AssistedFactory_Factory create(
      Provider<Session> sessionProvider) {
    return new BreadcrumbsViewModel_AssistedFactory_Factory(sessionProvider);
  }

  public static BreadcrumbsViewModel_AssistedFactory newInstance(Provider<Session> sessionProvider) {
    return new BreadcrumbsViewModel_AssistedFactory(sessionProvider);
  }
}
