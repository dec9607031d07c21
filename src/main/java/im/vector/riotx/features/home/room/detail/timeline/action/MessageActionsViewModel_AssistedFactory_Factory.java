/*
 * Builds MessageActionsViewModel_AssistedFactory for Dagger. Unlike a plain factory, get resolves
 * no dependency values. It passes the providers themselves, so the assisted factory can pull a
 * session, formatter, preferences and the rest only when it later creates a view model. The
 * EventHtmlRenderer provider is first wrapped with ProviderOfLazy, giving a
 * Provider<Lazy<EventHtmlRenderer>>. Each view model can then put off building the renderer until
 * first use.
 */
package im.vector.riotx.features.home.room.detail.timeline.action;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.ProviderOfLazy;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter;
import im.vector.riotx.features.html.EventHtmlRenderer;
import im.vector.riotx.features.html.VectorHtmlCompressor;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class MessageActionsViewModel_AssistedFactory_Factory implements Factory<MessageActionsViewModel_AssistedFactory> {
  /**
   * Held here as a plain provider and turned into a provider of Lazy values only inside get.
   */
  private final Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  private final Provider<VectorHtmlCompressor> htmlCompressorProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<NoticeEventFormatter> noticeEventFormatterProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public MessageActionsViewModel_AssistedFactory_Factory(
      Provider<EventHtmlRenderer> eventHtmlRendererProvider,
      Provider<VectorHtmlCompressor> htmlCompressorProvider, Provider<Session> sessionProvider,
      Provider<NoticeEventFormatter> noticeEventFormatterProvider,
      Provider<StringProvider> stringProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.eventHtmlRendererProvider = eventHtmlRendererProvider;
    this.htmlCompressorProvider = htmlCompressorProvider;
    this.sessionProvider = sessionProvider;
    this.noticeEventFormatterProvider = noticeEventFormatterProvider;
    this.stringProvider = stringProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public MessageActionsViewModel_AssistedFactory get() {
    // ProviderOfLazy.create returns a provider whose get hands out a new Lazy each time. Each Lazy
    // calls the wrapped provider once, on its own first get, and then keeps that value.
    return newInstance(ProviderOfLazy.create(eventHtmlRendererProvider), htmlCompressorProvider, sessionProvider, noticeEventFormatterProvider, stringProvider, vectorPreferencesProvider);
  }

  public static MessageActionsViewModel_AssistedFactory_Factory create(
      Provider<EventHtmlRenderer> eventHtmlRendererProvider,
      Provider<VectorHtmlCompressor> htmlCompressorProvider, Provider<Session> sessionProvider,
      Provider<NoticeEventFormatter> noticeEventFormatterProvider,
      Provider<StringProvider> stringProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new MessageActionsViewModel_AssistedFactory_Factory(eventHtmlRendererProvider, htmlCompressorProvider, sessionProvider, noticeEventFormatterProvider, stringProvider, vectorPreferencesProvider);
  }

  /**
   * Takes providers rather than values, so a direct caller must pass the renderer already in Lazy
   * form. The constructor receives all six unchanged and in this order.
   */
  public static MessageActionsViewModel_AssistedFactory newInstance(
      Provider<Lazy<EventHtmlRenderer>> eventHtmlRendererProvider,
      Provider<VectorHtmlCompressor> htmlCompressorProvider, Provider<Session> sessionProvider,
      Provider<NoticeEventFormatter> noticeEventFormatterProvider,
      Provider<StringProvider> stringProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new MessageActionsViewModel_AssistedFactory(eventHtmlRendererProvider, htmlCompressorProvider, sessionProvider, noticeEventFormatterProvider, stringProvider, vectorPreferencesProvider);
  }
}
