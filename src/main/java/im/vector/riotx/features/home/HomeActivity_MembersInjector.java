/*
 * Fills the injected fields of an existing HomeActivity from eight providers. The constructor and
 * create() only store the providers. injectMembers() calls get() on each provider in a fixed order
 * and hands the value to a matching static inject method, which writes it straight into the
 * activity field. Because this writes into an activity that already exists instead of building
 * one, the activity must be constructed first, and its fields stay unset until injectMembers()
 * runs.
 */
package im.vector.riotx.features.home;

import dagger.MembersInjector;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.pushers.PushersManager;
import im.vector.riotx.features.notifications.NotificationDrawerManager;
import im.vector.riotx.features.popup.PopupAlertManager;
import im.vector.riotx.features.rageshake.VectorUncaughtExceptionHandler;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Each provider is kept unresolved; its get() is first called inside injectMembers(), once for
   * each injection.
   */
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<VectorUncaughtExceptionHandler> vectorUncaughtExceptionHandlerProvider;

  private final Provider<PushersManager> pushManagerProvider;

  private final Provider<NotificationDrawerManager> notificationDrawerManagerProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<PopupAlertManager> popupAlertManagerProvider;

  private final Provider<ShortcutsHandler> shortcutsHandlerProvider;

  private final Provider<UnknownDeviceDetectorSharedViewModel.Factory> unknownDeviceViewModelFactoryProvider;

  public HomeActivity_MembersInjector(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<VectorUncaughtExceptionHandler> vectorUncaughtExceptionHandlerProvider,
      Provider<PushersManager> pushManagerProvider,
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<PopupAlertManager> popupAlertManagerProvider,
      Provider<ShortcutsHandler> shortcutsHandlerProvider,
      Provider<UnknownDeviceDetectorSharedViewModel.Factory> unknownDeviceViewModelFactoryProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.vectorUncaughtExceptionHandlerProvider = vectorUncaughtExceptionHandlerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.notificationDrawerManagerProvider = notificationDrawerManagerProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.popupAlertManagerProvider = popupAlertManagerProvider;
    this.shortcutsHandlerProvider = shortcutsHandlerProvider;
    this.unknownDeviceViewModelFactoryProvider = unknownDeviceViewModelFactoryProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, so callers do
   * not depend on this class.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<VectorUncaughtExceptionHandler> vectorUncaughtExceptionHandlerProvider,
      Provider<PushersManager> pushManagerProvider,
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<PopupAlertManager> popupAlertManagerProvider,
      Provider<ShortcutsHandler> shortcutsHandlerProvider,
      Provider<UnknownDeviceDetectorSharedViewModel.Factory> unknownDeviceViewModelFactoryProvider) {
    return new HomeActivity_MembersInjector(activeSessionHolderProvider, vectorUncaughtExceptionHandlerProvider, pushManagerProvider, notificationDrawerManagerProvider, vectorPreferencesProvider, popupAlertManagerProvider, shortcutsHandlerProvider, unknownDeviceViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Providers are resolved one at a time in this order. If a get() throws, the fields written
    // before it stay set and the fields after it are left untouched.
    injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
    injectVectorUncaughtExceptionHandler(instance, vectorUncaughtExceptionHandlerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectNotificationDrawerManager(instance, notificationDrawerManagerProvider.get());
    injectVectorPreferences(instance, vectorPreferencesProvider.get());
    injectPopupAlertManager(instance, popupAlertManagerProvider.get());
    injectShortcutsHandler(instance, shortcutsHandlerProvider.get());
    injectUnknownDeviceViewModelFactory(instance, unknownDeviceViewModelFactoryProvider.get());
  }

  /**
   * Each static inject method does a plain field assignment with no check, so a null argument
   * leaves that field null. The methods can also be called alone to set a single field.
   */
  public static void injectActiveSessionHolder(HomeActivity instance,
      ActiveSessionHolder activeSessionHolder) {
    instance.activeSessionHolder = activeSessionHolder;
  }

  public static void injectVectorUncaughtExceptionHandler(HomeActivity instance,
      VectorUncaughtExceptionHandler vectorUncaughtExceptionHandler) {
    instance.vectorUncaughtExceptionHandler = vectorUncaughtExceptionHandler;
  }

  public static void injectPushManager(HomeActivity instance, PushersManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectNotificationDrawerManager(HomeActivity instance,
      NotificationDrawerManager notificationDrawerManager) {
    instance.notificationDrawerManager = notificationDrawerManager;
  }

  public static void injectVectorPreferences(HomeActivity instance,
      VectorPreferences vectorPreferences) {
    instance.vectorPreferences = vectorPreferences;
  }

  public static void injectPopupAlertManager(HomeActivity instance,
      PopupAlertManager popupAlertManager) {
    instance.popupAlertManager = popupAlertManager;
  }

  public static void injectShortcutsHandler(HomeActivity instance,
      ShortcutsHandler shortcutsHandler) {
    instance.shortcutsHandler = shortcutsHandler;
  }

  public static void injectUnknownDeviceViewModelFactory(HomeActivity instance,
      UnknownDeviceDetectorSharedViewModel.Factory unknownDeviceViewModelFactory) {
    instance.unknownDeviceViewModelFactory = unknownDeviceViewModelFactory;
  }
}
