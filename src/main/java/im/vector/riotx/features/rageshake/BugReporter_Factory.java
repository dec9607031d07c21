/*
 * Supplies BugReporter objects from five providers: the session holder, the version provider, the
 * preferences, the file logger and the system locale provider. get() reads each provider once, in
 * that order, and passes the values to newInstance, which calls the BugReporter constructor with
 * the same argument order. create and the constructor only store the providers, so nothing is
 * resolved until get() runs.
 */
package im.vector.riotx.features.rageshake;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.features.settings.VectorPreferences;
import im.vector.riotx.features.settings.locale.SystemLocaleProvider;
import im.vector.riotx.features.version.VersionProvider;

import javax.inject.Provider;

public final class BugReporter_Factory implements Factory<BugReporter> {
  /**
   * Each provider field matches one constructor parameter of BugReporter. Adding a dependency
   * means adding a field, a parameter in the constructor, create and newInstance, and a get()
   * call, all in the same position.
   */
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<VersionProvider> versionProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<VectorFileLogger> vectorFileLoggerProvider;

  private final Provider<SystemLocaleProvider> systemLocaleProvider;

  public BugReporter_Factory(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<VersionProvider> versionProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<VectorFileLogger> vectorFileLoggerProvider,
      Provider<SystemLocaleProvider> systemLocaleProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.versionProvider = versionProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.vectorFileLoggerProvider = vectorFileLoggerProvider;
    this.systemLocaleProvider = systemLocaleProvider;
  }

  @Override
  public BugReporter get() {
    return newInstance(
        activeSessionHolderProvider.get(),
        versionProvider.get(),
        vectorPreferencesProvider.get(),
        vectorFileLoggerProvider.get(),
        systemLocaleProvider.get());
  }

  public static BugReporter_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<VersionProvider> versionProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<VectorFileLogger> vectorFileLoggerProvider,
      Provider<SystemLocaleProvider> systemLocaleProvider) {
    return new BugReporter_Factory(
        activeSessionHolderProvider,
        versionProvider,
        vectorPreferencesProvider,
        vectorFileLoggerProvider,
        systemLocaleProvider);
  }

  public static BugReporter newInstance(
      ActiveSessionHolder activeSessionHolder,
      VersionProvider versionProvider,
      VectorPreferences vectorPreferences,
      VectorFileLogger vectorFileLogger,
      SystemLocaleProvider systemLocaleProvider) {
    return new BugReporter(
        activeSessionHolder,
        versionProvider,
        vectorPreferences,
        vectorFileLogger,
        systemLocaleProvider);
  }
}
