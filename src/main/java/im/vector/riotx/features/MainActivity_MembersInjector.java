/*
 * Fills five fields of a MainActivity that already exists, rather than building one. The
 * constructor or create() stores the providers, then injectMembers() resolves each provider and
 * passes the value to a static setter that writes the matching field directly. Because assignment
 * happens after construction, these fields keep their default null values until injectMembers()
 * has run, so MainActivity cannot rely on them before that point.
 */
package im.vector.riotx.features;

import dagger.MembersInjector;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.features.notifications.NotificationDrawerManager;
import im.vector.riotx.features.settings.VectorPreferences;
import im.vector.riotx.features.ui.UiStateRepository;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NotificationDrawerManager> notificationDrawerManagerProvider;

  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<UiStateRepository> uiStateRepositoryProvider;

  /**
   * Stores the providers without resolving them, so no dependency is fetched until injectMembers()
   * runs.
   */
  public MainActivity_MembersInjector(
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider,
      Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<ErrorFormatter> errorFormatterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<UiStateRepository> uiStateRepositoryProvider) {
    this.notificationDrawerManagerProvider = notificationDrawerManagerProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers() and
   * not on this class.
   */
  public static MembersInjector<MainActivity> create(
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider,
      Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<ErrorFormatter> errorFormatterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<UiStateRepository> uiStateRepositoryProvider) {
    return new MainActivity_MembersInjector(notificationDrawerManagerProvider, sessionHolderProvider, errorFormatterProvider, vectorPreferencesProvider, uiStateRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is resolved once per call in the order notification drawer, session holder,
    // error formatter, preferences, UI state; calling this again reassigns all five fields with
    // freshly resolved values.
    injectNotificationDrawerManager(instance, notificationDrawerManagerProvider.get());
    injectSessionHolder(instance, sessionHolderProvider.get());
    injectErrorFormatter(instance, errorFormatterProvider.get());
    injectVectorPreferences(instance, vectorPreferencesProvider.get());
    injectUiStateRepository(instance, uiStateRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field in MainActivity must stay non-private and visible from
   * this package. Each setter can also be called alone to set a single field without touching the
   * others.
   */
  public static void injectNotificationDrawerManager(MainActivity instance,
      NotificationDrawerManager notificationDrawerManager) {
    instance.notificationDrawerManager = notificationDrawerManager;
  }

  public static void injectSessionHolder(MainActivity instance,
      ActiveSessionHolder sessionHolder) {
    instance.sessionHolder = sessionHolder;
  }

  public static void injectErrorFormatter(MainActivity instance, ErrorFormatter errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }

  public static void injectVectorPreferences(MainActivity instance,
      VectorPreferences vectorPreferences) {
    instance.vectorPreferences = vectorPreferences;
  }

  public static void injectUiStateRepository(MainActivity instance,
      UiStateRepository uiStateRepository) {
    instance.uiStateRepository = uiStateRepository;
  }
}
