/*
 * Fills the notificationDrawerManager and activeSessionHolder fields of a
 * NotificationBroadcastReceiver from two providers. The constructor and create only store the
 * providers. injectMembers fetches one value from each provider and hands it to a static setter,
 * which writes the field directly. The setters are public and static, so either field can also be
 * set without providers.
 */
package im.vector.riotx.features.notifications;

import dagger.MembersInjector;

import im.vector.riotx.core.di.ActiveSessionHolder;

import javax.inject.Provider;

public final class NotificationBroadcastReceiver_MembersInjector implements MembersInjector<NotificationBroadcastReceiver> {
  private final Provider<NotificationDrawerManager> notificationDrawerManagerProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public NotificationBroadcastReceiver_MembersInjector(
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.notificationDrawerManagerProvider = notificationDrawerManagerProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  public static MembersInjector<NotificationBroadcastReceiver> create(
      Provider<NotificationDrawerManager> notificationDrawerManagerProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new NotificationBroadcastReceiver_MembersInjector(notificationDrawerManagerProvider, activeSessionHolderProvider);
  }

  @Override
  public void injectMembers(NotificationBroadcastReceiver instance) {
    // The drawer manager is set before the session holder; if the drawer manager provider throws,
    // this call leaves both fields unchanged, and the session holder provider is never asked.
    injectNotificationDrawerManager(instance, notificationDrawerManagerProvider.get());
    injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
  }

  public static void injectNotificationDrawerManager(
      NotificationBroadcastReceiver instance,
      NotificationDrawerManager notificationDrawerManager) {
    instance.notificationDrawerManager = notificationDrawerManager;
  }

  public static void injectActiveSessionHolder(NotificationBroadcastReceiver instance,
      ActiveSessionHolder activeSessionHolder) {
    instance.activeSessionHolder = activeSessionHolder;
  }
}
