/*
 * Fills the injectable fields of a SoftLogoutActivity from four providers. injectMembers resolves
 * each provider once and writes the value through a static setter: the login view-model factory
 * goes through LoginActivity_MembersInjector's helper, while the soft-logout view-model factory,
 * session and error formatter use the static methods defined here. The static setters can also be
 * called separately, for instance in tests, when the values are already available. The fields are
 * assigned directly, so they must be reachable from this package.
 */
package im.vector.riotx.features.signout.soft;

import dagger.MembersInjector;

import im.vector.matrix.android.api.session.Session;
import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.features.login.LoginActivity_MembersInjector;
import im.vector.riotx.features.login.LoginViewModel;

import javax.inject.Provider;

public final class SoftLogoutActivity_MembersInjector implements MembersInjector<SoftLogoutActivity> {
  /**
   * Kept here so the login view-model factory can be injected alongside the soft-logout specific
   * fields.
   */
  private final Provider<LoginViewModel.Factory> loginViewModelFactoryProvider;

  private final Provider<SoftLogoutViewModel.Factory> softLogoutViewModelFactoryProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  public SoftLogoutActivity_MembersInjector(
      Provider<LoginViewModel.Factory> loginViewModelFactoryProvider,
      Provider<SoftLogoutViewModel.Factory> softLogoutViewModelFactoryProvider,
      Provider<Session> sessionProvider, Provider<ErrorFormatter> errorFormatterProvider) {
    this.loginViewModelFactoryProvider = loginViewModelFactoryProvider;
    this.softLogoutViewModelFactoryProvider = softLogoutViewModelFactoryProvider;
    this.sessionProvider = sessionProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers.
   */
  public static MembersInjector<SoftLogoutActivity> create(
      Provider<LoginViewModel.Factory> loginViewModelFactoryProvider,
      Provider<SoftLogoutViewModel.Factory> softLogoutViewModelFactoryProvider,
      Provider<Session> sessionProvider, Provider<ErrorFormatter> errorFormatterProvider) {
    return new SoftLogoutActivity_MembersInjector(loginViewModelFactoryProvider, softLogoutViewModelFactoryProvider, sessionProvider, errorFormatterProvider);
  }

  /**
   * Called on an already-constructed activity; fields are null until this runs.
   */
  @Override
  public void injectMembers(SoftLogoutActivity instance) {
    // The login factory is written by LoginActivity's injector, so the rule for setting that field
    // lives in one place for both activities.
    LoginActivity_MembersInjector.injectLoginViewModelFactory(instance, loginViewModelFactoryProvider.get());
    // Each provider is resolved once per injectMembers call, so injecting the same activity twice
    // replaces every field with freshly provided values.
    injectSoftLogoutViewModelFactory(instance, softLogoutViewModelFactoryProvider.get());
    injectSession(instance, sessionProvider.get());
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }

  /**
   * Writes the field directly with no null check; passing null leaves the activity without a
   * soft-logout view-model factory.
   */
  public static void injectSoftLogoutViewModelFactory(SoftLogoutActivity instance,
      SoftLogoutViewModel.Factory softLogoutViewModelFactory) {
    instance.softLogoutViewModelFactory = softLogoutViewModelFactory;
  }

  /**
   * Stores whichever Session is passed, replacing any previous one.
   */
  public static void injectSession(SoftLogoutActivity instance, Session session) {
    instance.session = session;
  }

  /**
   * Assigns the formatter used by the activity; no validation is done.
   */
  public static void injectErrorFormatter(SoftLogoutActivity instance,
      ErrorFormatter errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }
}
