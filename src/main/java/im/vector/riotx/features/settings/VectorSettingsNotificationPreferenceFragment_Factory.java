/*
 * Builds VectorSettingsNotificationPreferenceFragment from three dependencies: a PushersManager,
 * an ActiveSessionHolder and VectorPreferences. The factory stores one provider for each, and get
 * resolves all three before passing them to newInstance, which calls the fragment constructor.
 * create and the constructor take the providers in the same order as newInstance takes the values.
 */
package im.vector.riotx.features.settings;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.pushers.PushersManager;

import javax.inject.Provider;

public final class VectorSettingsNotificationPreferenceFragment_Factory implements Factory<VectorSettingsNotificationPreferenceFragment> {
  /**
   * Providers are kept rather than values, so no dependency is touched until get runs, and each
   * get pulls whatever the providers return at that moment.
   */
  private final Provider<PushersManager> pushManagerProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public VectorSettingsNotificationPreferenceFragment_Factory(Provider<PushersManager> pushManagerProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public VectorSettingsNotificationPreferenceFragment get() {
    // Java evaluates these arguments left to right, so the push manager is resolved before the
    // session holder and the preferences; if one provider throws, the later ones are not called
    // and no fragment is made.
    return newInstance(pushManagerProvider.get(), activeSessionHolderProvider.get(), vectorPreferencesProvider.get());
  }

  public static VectorSettingsNotificationPreferenceFragment_Factory create(Provider<PushersManager> pushManagerProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new VectorSettingsNotificationPreferenceFragment_Factory(pushManagerProvider, activeSessionHolderProvider, vectorPreferencesProvider);
  }

  public static VectorSettingsNotificationPreferenceFragment newInstance(PushersManager pushManager,
      ActiveSessionHolder activeSessionHolder, VectorPreferences vectorPreferences) {
    return new VectorSettingsNotificationPreferenceFragment(pushManager, activeSessionHolder, vectorPreferences);
  }
}
