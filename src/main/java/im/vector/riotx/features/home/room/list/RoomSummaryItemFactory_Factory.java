/*
 * Creates RoomSummaryItemFactory instances for Dagger from six providers: event formatting, date
 * formatting, strings, typing state, the session and avatar rendering. Each get() call reads every
 * provider once, in constructor order, and passes the values straight to the factory's
 * constructor. Nothing is cached, so scoping depends only on how each provider is bound.
 * newInstance offers the same construction for callers that already hold the values.
 */
package im.vector.riotx.features.home.room.list;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.date.VectorDateFormatter;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.home.AvatarRenderer;
import im.vector.riotx.features.home.room.detail.timeline.format.DisplayableEventFormatter;
import im.vector.riotx.features.home.room.typing.TypingHelper;

import javax.inject.Provider;

public final class RoomSummaryItemFactory_Factory implements Factory<RoomSummaryItemFactory> {
  /**
   * All six fields are assigned once in the constructor and only read afterward in get().
   */
  private final Provider<DisplayableEventFormatter> displayableEventFormatterProvider;

  private final Provider<VectorDateFormatter> dateFormatterProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<TypingHelper> typingHelperProvider;

  /**
   * The session is fetched each time get() runs, so a factory built after the session provider
   * changes its binding receives the current value.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  public RoomSummaryItemFactory_Factory(
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
      Provider<VectorDateFormatter> dateFormatterProvider,
      Provider<StringProvider> stringProvider,
      Provider<TypingHelper> typingHelperProvider,
      Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    this.displayableEventFormatterProvider = displayableEventFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringProvider = stringProvider;
    this.typingHelperProvider = typingHelperProvider;
    this.sessionProvider = sessionProvider;
    this.avatarRendererProvider = avatarRendererProvider;
  }

  @Override
  public RoomSummaryItemFactory get() {
    // Six provider calls happen in argument order; if one throws, the ones after it are not called
    // and no factory is created.
    return newInstance(displayableEventFormatterProvider.get(), dateFormatterProvider.get(), stringProvider.get(), typingHelperProvider.get(), sessionProvider.get(), avatarRendererProvider.get());
  }

  /**
   * Static entry point equal to the constructor; no provider is called here, so this can run
   * before the dependencies are ready.
   */
  public static RoomSummaryItemFactory_Factory create(
      Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
      Provider<VectorDateFormatter> dateFormatterProvider,
      Provider<StringProvider> stringProvider,
      Provider<TypingHelper> typingHelperProvider, Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider) {
    return new RoomSummaryItemFactory_Factory(displayableEventFormatterProvider, dateFormatterProvider, stringProvider, typingHelperProvider, sessionProvider, avatarRendererProvider);
  }

  /**
   * Builds the factory from ready values without any provider; parameter order must match the
   * RoomSummaryItemFactory constructor, which get() also relies on.
   */
  public static RoomSummaryItemFactory newInstance(
      DisplayableEventFormatter displayableEventFormatter, VectorDateFormatter dateFormatter,
      StringProvider stringProvider, TypingHelper typingHelper, Session session,
      AvatarRenderer avatarRenderer) {
    return new RoomSummaryItemFactory(displayableEventFormatter, dateFormatter, stringProvider, typingHelper, session, avatarRenderer);
  }
}
