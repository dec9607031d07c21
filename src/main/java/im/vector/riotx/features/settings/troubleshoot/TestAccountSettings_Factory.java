/*
 * Builds TestAccountSettings objects through Dagger's Factory interface. The factory holds one
 * provider per constructor argument, and each get() call resolves both providers and passes the
 * values to newInstance, which calls the constructor. create() wraps the two providers in a new
 * factory.
 */
package im.vector.riotx.features.settings.troubleshoot;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class TestAccountSettings_Factory implements Factory<TestAccountSettings> {
  /**
   * Despite its name this field holds a Provider, not a StringProvider itself, and get() unwraps
   * it before construction.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  public TestAccountSettings_Factory(Provider<StringProvider> stringProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.stringProvider = stringProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  @Override
  public TestAccountSettings get() {
    // Both providers are queried on every call, so each call builds a new TestAccountSettings,
    // though the arguments may be shared objects if the providers return the same instance.
    return newInstance(stringProvider.get(), activeSessionHolderProvider.get());
  }

  public static TestAccountSettings_Factory create(Provider<StringProvider> stringProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new TestAccountSettings_Factory(stringProvider, activeSessionHolderProvider);
  }

  public static TestAccountSettings newInstance(StringProvider stringProvider,
      ActiveSessionHolder activeSessionHolder) {
    return new TestAccountSettings(stringProvider, activeSessionHolder);
  }
}
