/*
 * Supplies RageShake objects built from an activity, a BugReporter, a Navigator and preferences,
 * each fetched from its provider when get() runs.
 */
package im.vector.riotx.features.rageshake;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import im.vector.riotx.features.navigation.Navigator;
import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class RageShake_Factory implements Factory<RageShake> {
  /**
   * The activity comes from a provider, so the graph holding this factory must be able to supply
   * an AppCompatActivity, and a RageShake is tied to whichever activity that provider returns.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<BugReporter> bugReporterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public RageShake_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<BugReporter> bugReporterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.activityProvider = activityProvider;
    this.bugReporterProvider = bugReporterProvider;
    this.navigatorProvider = navigatorProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public RageShake get() {
    return newInstance(
        activityProvider.get(),
        bugReporterProvider.get(),
        navigatorProvider.get(),
        vectorPreferencesProvider.get());
  }

  public static RageShake_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<BugReporter> bugReporterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new RageShake_Factory(
        activityProvider, bugReporterProvider, navigatorProvider, vectorPreferencesProvider);
  }

  public static RageShake newInstance(
      AppCompatActivity activity,
      BugReporter bugReporter,
      Navigator navigator,
      VectorPreferences vectorPreferences) {
    // newInstance can also be used directly, skipping the providers, when all four values are
    // already at hand.
    return new RageShake(activity, bugReporter, navigator, vectorPreferences);
  }
}
