/*
 * Creates DisplayableEventFormatter objects for Dagger from a string provider, a colour provider
 * and a NoticeEventFormatter provider. create builds the factory object that keeps the three
 * providers. get() queries the providers in that order and passes their values to newInstance,
 * which calls the constructor.
 */
package im.vector.riotx.features.home.room.detail.timeline.format;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class DisplayableEventFormatter_Factory implements Factory<DisplayableEventFormatter> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<NoticeEventFormatter> noticeEventFormatterProvider;

  public DisplayableEventFormatter_Factory(
      Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider,
      Provider<NoticeEventFormatter> noticeEventFormatterProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.noticeEventFormatterProvider = noticeEventFormatterProvider;
  }

  @Override
  public DisplayableEventFormatter get() {
    // The NoticeEventFormatter comes from its own provider, so building a
    // DisplayableEventFormatter may in turn build a NoticeEventFormatter, depending on how that
    // provider is bound.
    return newInstance(stringProvider.get(), colorProvider.get(), noticeEventFormatterProvider.get());
  }

  public static DisplayableEventFormatter_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<NoticeEventFormatter> noticeEventFormatterProvider) {
    return new DisplayableEventFormatter_Factory(stringProvider, colorProvider, noticeEventFormatterProvider);
  }

  public static DisplayableEventFormatter newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, NoticeEventFormatter noticeEventFormatter) {
    return new DisplayableEventFormatter(stringProvider, colorProvider, noticeEventFormatter);
  }
}
