/*
 * Fills the two injected fields of an existing LinkHandlerActivity from their providers.
 * injectMembers asks each provider once per call and sets the session holder, then the error
 * formatter. It must run before initUiAndData reads either field.
 */
package im.vector.riotx.features.link;

import dagger.MembersInjector;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.error.ErrorFormatter;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing LinkHandlerActivity: its session holder and its error formatter.
 */
public final class LinkHandlerActivity_MembersInjector implements MembersInjector<LinkHandlerActivity> {
  /**
   * These are providers rather than instances, so each injectMembers call gets whatever its
   * provider hands out at that moment.
   */
  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  public LinkHandlerActivity_MembersInjector(
      Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    this.sessionHolderProvider = sessionHolderProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  public static MembersInjector<LinkHandlerActivity> create(
      Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    return new LinkHandlerActivity_MembersInjector(sessionHolderProvider, errorFormatterProvider);
  }

  @Override
  public void injectMembers(LinkHandlerActivity instance) {
    injectSessionHolder(instance, sessionHolderProvider.get());
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }

  /**
   * Each setter is a plain field write with no check on the value.
   */
  public static void injectSessionHolder(LinkHandlerActivity instance, ActiveSessionHolder sessionHolder) {
    instance.sessionHolder = sessionHolder;
  }

  public static void injectErrorFormatter(LinkHandlerActivity instance, ErrorFormatter errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }
}
