/*
 * Builds a MessageActionsViewModel from an initial state given by the caller plus six injected
 * dependencies. The injector fills the constructor with one provider per dependency. Each create
 * call takes a value from every provider and passes those values with the state, by position, to
 * the view model.
 */
package im.vector.riotx.features.home.room.detail.timeline.action;

import dagger.Lazy;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter;
import im.vector.riotx.features.html.EventHtmlRenderer;
import im.vector.riotx.features.html.VectorHtmlCompressor;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Only the caller supplies the initial state; the other dependencies come from providers, resolved on each create call.
 */
public final class MessageActionsViewModel_AssistedFactory implements MessageActionsViewModel.Factory {
  /**
   * The renderer comes wrapped in a Dagger Lazy, so the view model gets a Lazy handle rather than
   * the renderer itself.
   */
  private final Provider<Lazy<EventHtmlRenderer>> eventHtmlRenderer;

  private final Provider<VectorHtmlCompressor> htmlCompressor;

  private final Provider<Session> session;

  private final Provider<NoticeEventFormatter> noticeEventFormatter;

  private final Provider<StringProvider> stringProvider;

  private final Provider<VectorPreferences> vectorPreferences;

  @Inject
  public MessageActionsViewModel_AssistedFactory(Provider<Lazy<EventHtmlRenderer>> eventHtmlRenderer,
      Provider<VectorHtmlCompressor> htmlCompressor, Provider<Session> session,
      Provider<NoticeEventFormatter> noticeEventFormatter, Provider<StringProvider> stringProvider,
      Provider<VectorPreferences> vectorPreferences) {
    this.eventHtmlRenderer = eventHtmlRenderer;
    this.htmlCompressor = htmlCompressor;
    this.session = session;
    this.noticeEventFormatter = noticeEventFormatter;
    this.stringProvider = stringProvider;
    this.vectorPreferences = vectorPreferences;
  }

  @Override
  public MessageActionsViewModel create(MessageActionState initialState) {
    // The arguments are positional, so any reordering of the MessageActionsViewModel constructor
    // parameters needs the same change here.
    return new MessageActionsViewModel(initialState, eventHtmlRenderer.get(), htmlCompressor.get(), session.get(), noticeEventFormatter.get(), stringProvider.get(), vectorPreferences.get());
  }
}
