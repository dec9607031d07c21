/*
 * Builds VectorUncaughtExceptionHandler objects from a BugReporter, a VersionProvider and a
 * VersionCodeProvider. create stores the three providers; get() reads them in that order and hands
 * the values to newInstance, which calls the constructor.
 */
package im.vector.riotx.features.rageshake;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.VersionCodeProvider;
import im.vector.riotx.features.version.VersionProvider;

import javax.inject.Provider;

public final class VectorUncaughtExceptionHandler_Factory implements Factory<VectorUncaughtExceptionHandler> {
  /**
   * The BugReporter comes from its own provider, so building this handler also obtains a
   * BugReporter, with its dependencies, at the time get() runs.
   */
  private final Provider<BugReporter> bugReporterProvider;

  private final Provider<VersionProvider> versionProvider;

  private final Provider<VersionCodeProvider> versionCodeProvider;

  public VectorUncaughtExceptionHandler_Factory(
      Provider<BugReporter> bugReporterProvider,
      Provider<VersionProvider> versionProvider,
      Provider<VersionCodeProvider> versionCodeProvider) {
    this.bugReporterProvider = bugReporterProvider;
    this.versionProvider = versionProvider;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public VectorUncaughtExceptionHandler get() {
    return newInstance(
        bugReporterProvider.get(), versionProvider.get(), versionCodeProvider.get());
  }

  public static VectorUncaughtExceptionHandler_Factory create(
      Provider<BugReporter> bugReporterProvider,
      Provider<VersionProvider> versionProvider,
      Provider<VersionCodeProvider> versionCodeProvider) {
    return new VectorUncaughtExceptionHandler_Factory(
        bugReporterProvider, versionProvider, versionCodeProvider);
  }

  public static VectorUncaughtExceptionHandler newInstance(
      BugReporter bugReporter,
      VersionProvider versionProvider,
      VersionCodeProvider versionCodeProvider) {
    return new VectorUncaughtExceptionHandler(bugReporter, versionProvider, versionCodeProvider);
  }
}
