package im.vector.riotx.features.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the LoginActivity's view model factory; SoftLogoutActivity's injector calls the static setter for the
 * member that it inherits.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginViewModel.Factory> loginViewModelFactoryProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginViewModel.Factory> loginViewModelFactoryProvider) {
    this.loginViewModelFactoryProvider = loginViewModelFactoryProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginViewModel.Factory> loginViewModelFactoryProvider) {
    return new LoginActivity_MembersInjector(loginViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectLoginViewModelFactory(instance, loginViewModelFactoryProvider.get());
  }

  /**
   * A direct field write: the field must stay visible from this package.
   */
  public static void injectLoginViewModelFactory(LoginActivity instance,
      LoginViewModel.Factory loginViewModelFactory) {
    instance.loginViewModelFactory = loginViewModelFactory;
  }
}
