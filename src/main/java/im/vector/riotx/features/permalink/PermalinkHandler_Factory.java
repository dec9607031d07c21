/*
 * Builds PermalinkHandler objects for Dagger. get() asks each stored provider for a value and
 * passes the pair to newInstance, the only place the constructor is called; create and the public
 * constructor just keep the two providers.
 */
package im.vector.riotx.features.permalink;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.features.navigation.Navigator;

import javax.inject.Provider;

public final class PermalinkHandler_Factory implements Factory<PermalinkHandler> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<Navigator> navigatorProvider;

  public PermalinkHandler_Factory(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<Navigator> navigatorProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PermalinkHandler get() {
    return newInstance(activeSessionHolderProvider.get(), navigatorProvider.get());
  }

  public static PermalinkHandler_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<Navigator> navigatorProvider) {
    return new PermalinkHandler_Factory(activeSessionHolderProvider, navigatorProvider);
  }

  public static PermalinkHandler newInstance(
      ActiveSessionHolder activeSessionHolder, Navigator navigator) {
    return new PermalinkHandler(activeSessionHolder, navigator);
  }
}
