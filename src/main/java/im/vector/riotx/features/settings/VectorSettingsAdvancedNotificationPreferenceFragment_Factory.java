/*
 * Supplies VectorSettingsAdvancedNotificationPreferenceFragment instances for Dagger with no
 * dependencies: get delegates to newInstance, which builds a new fragment on every call.
 */
package im.vector.riotx.features.settings;

import dagger.internal.Factory;

public final class VectorSettingsAdvancedNotificationPreferenceFragment_Factory implements Factory<VectorSettingsAdvancedNotificationPreferenceFragment> {
  @Override
  public VectorSettingsAdvancedNotificationPreferenceFragment get() {
    return newInstance();
  }

  public static VectorSettingsAdvancedNotificationPreferenceFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VectorSettingsAdvancedNotificationPreferenceFragment newInstance () {
    return new VectorSettingsAdvancedNotificationPreferenceFragment();
  }

  /**
   * The nested holder defers creating the single shared factory until create first touches it, and
   * class initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final VectorSettingsAdvancedNotificationPreferenceFragment_Factory INSTANCE = new VectorSettingsAdvancedNotificationPreferenceFragment_Factory();
  }
}
