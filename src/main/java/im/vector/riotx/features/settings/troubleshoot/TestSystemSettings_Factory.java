/*
 * Builds TestSystemSettings objects from an AppCompatActivity and a StringProvider. get() resolves
 * both providers and passes them to newInstance, which calls the constructor; create() packages
 * the providers into a new factory.
 */
package im.vector.riotx.features.settings.troubleshoot;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class TestSystemSettings_Factory implements Factory<TestSystemSettings> {
  /**
   * Named as a context but typed as AppCompatActivity, so whatever binds this factory must be able
   * to supply an activity instance.
   */
  private final Provider<AppCompatActivity> contextProvider;

  private final Provider<StringProvider> stringProvider;

  public TestSystemSettings_Factory(Provider<AppCompatActivity> contextProvider,
      Provider<StringProvider> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public TestSystemSettings get() {
    // Both providers are resolved on each call, and a new TestSystemSettings is built every time.
    return newInstance(contextProvider.get(), stringProvider.get());
  }

  public static TestSystemSettings_Factory create(Provider<AppCompatActivity> contextProvider,
      Provider<StringProvider> stringProvider) {
    return new TestSystemSettings_Factory(contextProvider, stringProvider);
  }

  public static TestSystemSettings newInstance(AppCompatActivity context,
      StringProvider stringProvider) {
    return new TestSystemSettings(context, stringProvider);
  }
}
