/*
 * Builds VectorSettingsNotificationsTroubleshootFragment from a BugReporter and a
 * NotificationTroubleshootTestManagerFactory. Both providers are stored at construction, and each
 * get resolves them, bug reporter first, then passes both to newInstance, which calls the fragment
 * constructor, so every call yields a new fragment.
 */
package im.vector.riotx.features.settings;

import dagger.internal.Factory;

import im.vector.riotx.features.rageshake.BugReporter;
import im.vector.riotx.push.fcm.NotificationTroubleshootTestManagerFactory;

import javax.inject.Provider;

public final class VectorSettingsNotificationsTroubleshootFragment_Factory implements Factory<VectorSettingsNotificationsTroubleshootFragment> {
  private final Provider<BugReporter> bugReporterProvider;

  /**
   * Supplies the NotificationTroubleshootTestManagerFactory object itself, not something it
   * builds; the fragment receives that factory unchanged.
   */
  private final Provider<NotificationTroubleshootTestManagerFactory> testManagerFactoryProvider;

  public VectorSettingsNotificationsTroubleshootFragment_Factory(Provider<BugReporter> bugReporterProvider,
      Provider<NotificationTroubleshootTestManagerFactory> testManagerFactoryProvider) {
    this.bugReporterProvider = bugReporterProvider;
    this.testManagerFactoryProvider = testManagerFactoryProvider;
  }

  @Override
  public VectorSettingsNotificationsTroubleshootFragment get() {
    return newInstance(bugReporterProvider.get(), testManagerFactoryProvider.get());
  }

  public static VectorSettingsNotificationsTroubleshootFragment_Factory create(
      Provider<BugReporter> bugReporterProvider,
      Provider<NotificationTroubleshootTestManagerFactory> testManagerFactoryProvider) {
    return new VectorSettingsNotificationsTroubleshootFragment_Factory(bugReporterProvider, testManagerFactoryProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies and want a fragment without
   * going through providers.
   */
  public static VectorSettingsNotificationsTroubleshootFragment newInstance(BugReporter bugReporter,
      NotificationTroubleshootTestManagerFactory testManagerFactory) {
    return new VectorSettingsNotificationsTroubleshootFragment(bugReporter, testManagerFactory);
  }
}
