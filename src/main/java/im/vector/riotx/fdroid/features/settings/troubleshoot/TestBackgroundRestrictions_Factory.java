/*
 * Produces TestBackgroundRestrictions objects from an activity provider and a string provider,
 * resolving both anew on each get() call. The static newInstance() bypasses the providers for
 * callers that already hold an AppCompatActivity and a StringProvider.
 */
package im.vector.riotx.fdroid.features.settings.troubleshoot;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class TestBackgroundRestrictions_Factory implements Factory<TestBackgroundRestrictions> {
  /**
   * Supplies the activity that becomes the constructor's first argument, which is named context
   * there.
   */
  private final Provider<AppCompatActivity> contextProvider;

  private final Provider<StringProvider> stringProvider;

  public TestBackgroundRestrictions_Factory(Provider<AppCompatActivity> contextProvider,
      Provider<StringProvider> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TestBackgroundRestrictions get() {
    return newInstance(contextProvider.get(), stringProvider.get());
  }

  public static TestBackgroundRestrictions_Factory create(
      Provider<AppCompatActivity> contextProvider, Provider<StringProvider> stringProvider) {
    return new TestBackgroundRestrictions_Factory(contextProvider, stringProvider);
  }

  public static TestBackgroundRestrictions newInstance(AppCompatActivity context,
      StringProvider stringProvider) {
    return new TestBackgroundRestrictions(context, stringProvider);
  }
}
