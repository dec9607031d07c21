/*
 * Builds RoomDetailFragment objects through constructor injection for the Dagger graph. It holds
 * one provider per constructor dependency: the session, avatar rendering, the timeline controller,
 * the autocompleter and view model factories, permalink handling, the notification drawer, HTML
 * rendering, preferences and colors. The assisted-factory providers in this package pass their
 * providers on unresolved; get here instead resolves every provider at once and passes the values
 * to newInstance, which calls the fragment constructor. create only wraps the providers and
 * resolves nothing.
 */
package im.vector.riotx.features.home.room.detail;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.features.home.AvatarRenderer;
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController;
import im.vector.riotx.features.html.EventHtmlRenderer;
import im.vector.riotx.features.notifications.NotificationDrawerManager;
import im.vector.riotx.features.permalink.PermalinkHandler;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class RoomDetailFragment_Factory implements Factory<RoomDetailFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<TimelineEventController> timelineEventControllerProvider;

  /**
   * This provider and the view model one supply factory types. The fragment therefore receives
   * factories, not a built autocompleter or view model.
   */
  private final Provider<AutoCompleter.Factory> autoCompleterFactoryProvider;

  private final Provider<PermalinkHandler> permalinkHandlerProvider;

  private final Provider<NotificationDrawerManager> notificationDrawerManagerProvider;

  private final Provider<RoomDetailViewModel.Factory> roomDetailViewModelFactoryProvider;

  private final Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  /**
   * Despite its name, this field is a Provider of ColorProvider. get calls it to obtain the
   * ColorProvider itself.
   */
  private final Provider<ColorProvider> colorProvider;

  /**
   * Keeps the providers as given. No dependency is fetched until get runs.
   */
  public RoomDetailFragment_Factory(Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<TimelineEventController> timelineEventControllerProvider,
      Provider<AutoCompleter.Factory> autoCompleterFactoryProvider,
      Provider<PermalinkHandler> permalinkHandlerProvider,
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider,
      Provider<RoomDetailViewModel.Factory> roomDetailViewModelFactoryProvider,
      Provider<EventHtmlRenderer> eventHtmlRendererProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<ColorProvider> colorProvider) {
    this.sessionProvider = sessionProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.timelineEventControllerProvider = timelineEventControllerProvider;
    this.autoCompleterFactoryProvider = autoCompleterFactoryProvider;
    this.permalinkHandlerProvider = permalinkHandlerProvider;
    this.notificationDrawerManagerProvider = notificationDrawerManagerProvider;
    this.roomDetailViewModelFactoryProvider = roomDetailViewModelFactoryProvider;
    this.eventHtmlRendererProvider = eventHtmlRendererProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public RoomDetailFragment get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order,
    // from session through colorProvider. If one of them throws, the later ones are never called
    // and no fragment is built. Each successful call returns a new fragment.
    return newInstance(sessionProvider.get(), avatarRendererProvider.get(), timelineEventControllerProvider.get(), autoCompleterFactoryProvider.get(), permalinkHandlerProvider.get(), notificationDrawerManagerProvider.get(), roomDetailViewModelFactoryProvider.get(), eventHtmlRendererProvider.get(), vectorPreferencesProvider.get(), colorProvider.get());
  }

  /**
   * A static alternative to the constructor. The returned factory resolves nothing until its get
   * is called.
   */
  public static RoomDetailFragment_Factory create(Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<TimelineEventController> timelineEventControllerProvider,
      Provider<AutoCompleter.Factory> autoCompleterFactoryProvider,
      Provider<PermalinkHandler> permalinkHandlerProvider,
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider,
      Provider<RoomDetailViewModel.Factory> roomDetailViewModelFactoryProvider,
      Provider<EventHtmlRenderer> eventHtmlRendererProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<ColorProvider> colorProvider) {
    return new RoomDetailFragment_Factory(sessionProvider, avatarRendererProvider, timelineEventControllerProvider, autoCompleterFactoryProvider, permalinkHandlerProvider, notificationDrawerManagerProvider, roomDetailViewModelFactoryProvider, eventHtmlRendererProvider, vectorPreferencesProvider, colorProvider);
  }

  /**
   * Constructs the fragment from values that are already resolved. The argument order follows the
   * RoomDetailFragment constructor.
   */
  public static RoomDetailFragment newInstance(Session session, AvatarRenderer avatarRenderer,
      TimelineEventController timelineEventController, AutoCompleter.Factory autoCompleterFactory,
      PermalinkHandler permalinkHandler, NotificationDrawerManager notificationDrawerManager,
      RoomDetailViewModel.Factory roomDetailViewModelFactory,
      EventHtmlRenderer eventHtmlRenderer, VectorPreferences vectorPreferences,
      ColorProvider colorProvider) {
    return new RoomDetailFragment(session, avatarRenderer, timelineEventController, autoCompleterFactory, permalinkHandler, notificationDrawerManager, roomDetailViewModelFactory, eventHtmlRenderer, vectorPreferences, colorProvider);
  }
}
