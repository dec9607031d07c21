/*
 * Builds NotifiableEventResolver objects from a StringProvider, a NoticeEventFormatter and a
 * DisplayableEventFormatter, each kept behind a javax Provider. get reads all three providers and
 * passes the values to newInstance, which calls the constructor. create only wraps providers, so
 * no dependency is resolved until get runs.
 */
package im.vector.riotx.features.notifications;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.room.detail.timeline.format.DisplayableEventFormatter;
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter;

import javax.inject.Provider;

public final class NotifiableEventResolver_Factory implements Factory<NotifiableEventResolver> {
  /**
   * This field is a javax Provider of a StringProvider, not a StringProvider itself; its get
   * returns the StringProvider passed on to the resolver.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<NoticeEventFormatter> noticeEventFormatterProvider;

  private final Provider<DisplayableEventFormatter> displayableEventFormatterProvider;

  public NotifiableEventResolver_Factory(Provider<StringProvider> stringProvider,
      Provider<NoticeEventFormatter> noticeEventFormatterProvider,
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider) {
    this.stringProvider = stringProvider;
    this.noticeEventFormatterProvider = noticeEventFormatterProvider;
    this.displayableEventFormatterProvider = displayableEventFormatterProvider;
  }

  @Override
  public NotifiableEventResolver get() {
    // A new resolver is built on every call, and the three dependencies are passed in the
    // constructor's order, with the string provider first.
    return newInstance(stringProvider.get(), noticeEventFormatterProvider.get(), displayableEventFormatterProvider.get());
  }

  public static NotifiableEventResolver_Factory create(
      Provider<StringProvider> stringProvider,
      Provider<NoticeEventFormatter> noticeEventFormatterProvider,
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider) {
    return new NotifiableEventResolver_Factory(stringProvider, noticeEventFormatterProvider, displayableEventFormatterProvider);
  }

  public static NotifiableEventResolver newInstance(StringProvider stringProvider,
      NoticeEventFormatter noticeEventFormatter,
      DisplayableEventFormatter displayableEventFormatter) {
    return new NotifiableEventResolver(stringProvider, noticeEventFormatter, displayableEventFormatter);
  }
}
