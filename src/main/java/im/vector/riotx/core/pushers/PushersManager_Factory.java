/*
 * Creates PushersManager objects from four dependencies: the active session holder and the locale,
 * string and app-name providers. Each is kept as a javax.inject Provider and only resolved inside
 * get(). get() fetches all four and passes them to newInstance. create() and the constructor
 * merely store the providers, so nothing is looked up before an instance is requested.
 */
package im.vector.riotx.core.pushers;

import dagger.internal.Factory;

import im.vector.riotx.core.di.ActiveSessionHolder;
import im.vector.riotx.core.resources.AppNameProvider;
import im.vector.riotx.core.resources.LocaleProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class PushersManager_Factory implements Factory<PushersManager> {
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<AppNameProvider> appNameProvider;

  /**
   * Parameter order here is the order create() forwards them in, so both must stay aligned.
   */
  public PushersManager_Factory(Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<LocaleProvider> localeProvider, Provider<StringProvider> stringProvider,
      Provider<AppNameProvider> appNameProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.localeProvider = localeProvider;
    this.stringProvider = stringProvider;
    this.appNameProvider = appNameProvider;
  }

  @Override
  public PushersManager get() {
    // The four values are fetched left to right on every call and passed in the order the
    // PushersManager constructor expects. Each call returns a new PushersManager.
    return newInstance(activeSessionHolderProvider.get(), localeProvider.get(), stringProvider.get(), appNameProvider.get());
  }

  public static PushersManager_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<LocaleProvider> localeProvider, Provider<StringProvider> stringProvider,
      Provider<AppNameProvider> appNameProvider) {
    return new PushersManager_Factory(activeSessionHolderProvider, localeProvider, stringProvider, appNameProvider);
  }

  public static PushersManager newInstance(ActiveSessionHolder activeSessionHolder,
      LocaleProvider localeProvider, StringProvider stringProvider,
      AppNameProvider appNameProvider) {
    return new PushersManager(activeSessionHolder, localeProvider, stringProvider, appNameProvider);
  }
}
