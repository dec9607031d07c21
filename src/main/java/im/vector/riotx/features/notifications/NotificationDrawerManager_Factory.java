/*
 * Builds NotificationDrawerManager objects from eight dependencies: an Android Context,
 * NotificationUtils, VectorPreferences, a StringProvider, an ActiveSessionHolder, an IconLoader, a
 * BitmapLoader and an OutdatedEventDetector. Each is stored as a provider when the factory is
 * created, and none is resolved until get runs. get then reads every provider once and passes the
 * results, in constructor order, to newInstance, which only calls the constructor. create is the
 * static way to wire the providers, and newInstance serves callers that already hold all eight
 * objects.
 */
package im.vector.riotx.features.notifications;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class NotificationDrawerManager_Factory implements Factory<NotificationDrawerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  /**
   * Named stringProvider, but it holds a javax Provider whose get returns the StringProvider
   * handed to the manager.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<IconLoader> iconLoaderProvider;

  private final Provider<BitmapLoader> bitmapLoaderProvider;

  /**
   * Its get supplies the OutdatedEventDetector, which the manager receives as its last constructor
   * argument.
   */
  private final Provider<OutdatedEventDetector> outdatedDetectorProvider;

  public NotificationDrawerManager_Factory(Provider<Context> contextProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<IconLoader> iconLoaderProvider, Provider<BitmapLoader> bitmapLoaderProvider,
      Provider<OutdatedEventDetector> outdatedDetectorProvider) {
    this.contextProvider = contextProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.stringProvider = stringProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.iconLoaderProvider = iconLoaderProvider;
    this.bitmapLoaderProvider = bitmapLoaderProvider;
    this.outdatedDetectorProvider = outdatedDetectorProvider;
  }

  @Override
  public NotificationDrawerManager get() {
    // All eight arguments are passed by position in the constructor's order, so any change to that
    // constructor must be mirrored here, in newInstance and in create.
    return newInstance(contextProvider.get(), notificationUtilsProvider.get(), vectorPreferencesProvider.get(), stringProvider.get(), activeSessionHolderProvider.get(), iconLoaderProvider.get(), bitmapLoaderProvider.get(), outdatedDetectorProvider.get());
  }

  public static NotificationDrawerManager_Factory create(Provider<Context> contextProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<StringProvider> stringProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<IconLoader> iconLoaderProvider, Provider<BitmapLoader> bitmapLoaderProvider,
      Provider<OutdatedEventDetector> outdatedDetectorProvider) {
    return new NotificationDrawerManager_Factory(contextProvider, notificationUtilsProvider, vectorPreferencesProvider, stringProvider, activeSessionHolderProvider, iconLoaderProvider, bitmapLoaderProvider, outdatedDetectorProvider);
  }

  /**
   * Builds a manager without providers, for callers that already hold every dependency.
   */
  public static NotificationDrawerManager newInstance(Context context,
      NotificationUtils notificationUtils, VectorPreferences vectorPreferences,
      StringProvider stringProvider, ActiveSessionHolder activeSessionHolder,
      IconLoader iconLoader, BitmapLoader bitmapLoader, OutdatedEventDetector outdatedDetector) {
    return new NotificationDrawerManager(context, notificationUtils, vectorPreferences, stringProvider, activeSessionHolder, iconLoader, bitmapLoader, outdatedDetector);
  }
}
