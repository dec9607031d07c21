/*
 * Builds a NotificationTroubleshootTestManagerFactory from six notification troubleshoot tests
 * that arrive through javax.inject Providers, as a dagger Factory. The constructor, or create,
 * only stores the six providers. Each get() call asks every provider for a value and passes the
 * six values to newInstance, which calls the manager factory's constructor. Code that already has
 * the tests in hand can call newInstance directly and bypass the providers.
 */
package im.vector.riotx.push.fcm;

import dagger.internal.Factory;
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestAutoStartBoot;
import im.vector.riotx.fdroid.features.settings.troubleshoot.TestBackgroundRestrictions;
import im.vector.riotx.features.settings.troubleshoot.TestAccountSettings;
import im.vector.riotx.features.settings.troubleshoot.TestDeviceSettings;
import im.vector.riotx.features.settings.troubleshoot.TestPushRulesSettings;
import im.vector.riotx.features.settings.troubleshoot.TestSystemSettings;
import javax.inject.Provider;

public final class NotificationTroubleshootTestManagerFactory_Factory implements Factory<NotificationTroubleshootTestManagerFactory> {
  /**
   * The six providers are not read here or in the constructor. Each get() call reads every one of
   * them once, so a provider that makes new objects gives new tests on each call.
   */
  private final Provider<TestSystemSettings> testSystemSettingsProvider;

  private final Provider<TestAccountSettings> testAccountSettingsProvider;

  private final Provider<TestDeviceSettings> testDeviceSettingsProvider;

  private final Provider<TestPushRulesSettings> testPushRulesSettingsProvider;

  private final Provider<TestAutoStartBoot> testAutoStartBootProvider;

  private final Provider<TestBackgroundRestrictions> testBackgroundRestrictionsProvider;

  /**
   * This only stores the providers. Building them or reading them here would run their work before
   * anyone asks for the manager factory.
   */
  public NotificationTroubleshootTestManagerFactory_Factory(
      Provider<TestSystemSettings> testSystemSettingsProvider,
      Provider<TestAccountSettings> testAccountSettingsProvider,
      Provider<TestDeviceSettings> testDeviceSettingsProvider,
      Provider<TestPushRulesSettings> testPushRulesSettingsProvider,
      Provider<TestAutoStartBoot> testAutoStartBootProvider,
      Provider<TestBackgroundRestrictions> testBackgroundRestrictionsProvider) {
    this.testSystemSettingsProvider = testSystemSettingsProvider;
    this.testAccountSettingsProvider = testAccountSettingsProvider;
    this.testDeviceSettingsProvider = testDeviceSettingsProvider;
    this.testPushRulesSettingsProvider = testPushRulesSettingsProvider;
    this.testAutoStartBootProvider = testAutoStartBootProvider;
    this.testBackgroundRestrictionsProvider = testBackgroundRestrictionsProvider;
  }

  @Override
  public NotificationTroubleshootTestManagerFactory get() {
    // The providers are read left to right, from system settings through background restrictions,
    // so any provider with side effects runs in that order. The values go straight into
    // newInstance, and nothing is cached between calls.
    return newInstance(testSystemSettingsProvider.get(), testAccountSettingsProvider.get(), testDeviceSettingsProvider.get(), testPushRulesSettingsProvider.get(), testAutoStartBootProvider.get(), testBackgroundRestrictionsProvider.get());
  }

  /**
   * This static entry point only wraps the six providers in a new factory. None of them is read
   * until that factory's get() is called.
   */
  public static NotificationTroubleshootTestManagerFactory_Factory create(
      Provider<TestSystemSettings> testSystemSettingsProvider,
      Provider<TestAccountSettings> testAccountSettingsProvider,
      Provider<TestDeviceSettings> testDeviceSettingsProvider,
      Provider<TestPushRulesSettings> testPushRulesSettingsProvider,
      Provider<TestAutoStartBoot> testAutoStartBootProvider,
      Provider<TestBackgroundRestrictions> testBackgroundRestrictionsProvider) {
    return new NotificationTroubleshootTestManagerFactory_Factory(testSystemSettingsProvider, testAccountSettingsProvider, testDeviceSettingsProvider, testPushRulesSettingsProvider, testAutoStartBootProvider, testBackgroundRestrictionsProvider);
  }

  /**
   * This builds the manager factory from ready values and skips the providers. get() calls it with
   * freshly read values, and callers that already hold the six tests can call it themselves.
   */
  public static NotificationTroubleshootTestManagerFactory newInstance(
      TestSystemSettings testSystemSettings, TestAccountSettings testAccountSettings,
      TestDeviceSettings testDeviceSettings, TestPushRulesSettings testPushRulesSettings,
      TestAutoStartBoot testAutoStartBoot, TestBackgroundRestrictions testBackgroundRestrictions) {
    return new NotificationTroubleshootTestManagerFactory(testSystemSettings, testAccountSettings, testDeviceSettings, testPushRulesSettings, testAutoStartBoot, testBackgroundRestrictions);
  }
}
