/*
 * Builds NotificationUtils objects from an Android Context, a StringProvider and
 * VectorPreferences, each held in a provider. create and the constructor only store the three
 * providers. get reads each provider once per call and passes the values, in constructor order, to
 * newInstance, which calls the NotificationUtils constructor.
 */
package im.vector.riotx.features.notifications;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
  private final Provider<Context> contextProvider;

  /**
   * A javax Provider that yields the StringProvider; the field name leaves off the Provider suffix
   * that the other fields use.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public NotificationUtils_Factory(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public NotificationUtils get() {
    // Each call builds a separate NotificationUtils.
    return newInstance(contextProvider.get(), stringProvider.get(), vectorPreferencesProvider.get());
  }

  public static NotificationUtils_Factory create(Provider<Context> contextProvider,
      Provider<StringProvider> stringProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new NotificationUtils_Factory(contextProvider, stringProvider, vectorPreferencesProvider);
  }

  public static NotificationUtils newInstance(Context context, StringProvider stringProvider,
      VectorPreferences vectorPreferences) {
    return new NotificationUtils(context, stringProvider, vectorPreferences);
  }
}
