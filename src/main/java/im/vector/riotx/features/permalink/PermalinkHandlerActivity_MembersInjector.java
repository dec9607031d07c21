/*
 * Fills the two injectable fields of a PermalinkHandlerActivity from providers given at
 * construction. injectMembers pulls one value from each provider and hands it to a static setter,
 * so the handler field is set before the session holder. The static setters can also be called
 * directly with ready values.
 */
package im.vector.riotx.features.permalink;

import dagger.MembersInjector;

import im.vector.riotx.core.di.ActiveSessionHolder;

import javax.inject.Provider;

public final class PermalinkHandlerActivity_MembersInjector implements MembersInjector<PermalinkHandlerActivity> {
  private final Provider<PermalinkHandler> permalinkHandlerProvider;

  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  public PermalinkHandlerActivity_MembersInjector(
      Provider<PermalinkHandler> permalinkHandlerProvider,
      Provider<ActiveSessionHolder> sessionHolderProvider) {
    this.permalinkHandlerProvider = permalinkHandlerProvider;
    this.sessionHolderProvider = sessionHolderProvider;
  }

  public static MembersInjector<PermalinkHandlerActivity> create(
      Provider<PermalinkHandler> permalinkHandlerProvider,
      Provider<ActiveSessionHolder> sessionHolderProvider) {
    return new PermalinkHandlerActivity_MembersInjector(
        permalinkHandlerProvider, sessionHolderProvider);
  }

  @Override
  public void injectMembers(PermalinkHandlerActivity instance) {
    injectPermalinkHandler(instance, permalinkHandlerProvider.get());
    injectSessionHolder(instance, sessionHolderProvider.get());
  }

  public static void injectPermalinkHandler(
      PermalinkHandlerActivity instance, PermalinkHandler permalinkHandler) {
    instance.permalinkHandler = permalinkHandler;
  }

  public static void injectSessionHolder(
      PermalinkHandlerActivity instance, ActiveSessionHolder sessionHolder) {
    instance.sessionHolder = sessionHolder;
  }
}
