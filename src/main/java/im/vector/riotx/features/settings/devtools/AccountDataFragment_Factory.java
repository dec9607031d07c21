/*
 * Builds AccountDataFragment from three injected providers: the AccountDataViewModel factory, the
 * epoxy controller and colors. get() resolves them and hands them to newInstance, which calls the
 * fragment constructor in that parameter order. create constructs a factory from the same three
 * providers.
 */
package im.vector.riotx.features.settings.devtools;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class AccountDataFragment_Factory implements Factory<AccountDataFragment> {
  private final Provider<AccountDataViewModel.Factory> viewModelFactoryProvider;

  private final Provider<AccountDataEpoxyController> epoxyControllerProvider;

  private final Provider<ColorProvider> colorProvider;

  public AccountDataFragment_Factory(Provider<AccountDataViewModel.Factory> viewModelFactoryProvider,
      Provider<AccountDataEpoxyController> epoxyControllerProvider,
      Provider<ColorProvider> colorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.epoxyControllerProvider = epoxyControllerProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public AccountDataFragment get() {
    // epoxyControllerProvider is asked on each call, so every fragment receives whatever
    // controller that binding yields. That is a new controller unless the binding is scoped.
    return newInstance(viewModelFactoryProvider.get(), epoxyControllerProvider.get(), colorProvider.get());
  }

  public static AccountDataFragment_Factory create(
      Provider<AccountDataViewModel.Factory> viewModelFactoryProvider,
      Provider<AccountDataEpoxyController> epoxyControllerProvider,
      Provider<ColorProvider> colorProvider) {
    return new AccountDataFragment_Factory(viewModelFactoryProvider, epoxyControllerProvider, colorProvider);
  }

  /**
   * Parameter order must match the fragment constructor exactly.
   */
  public static AccountDataFragment newInstance(
      AccountDataViewModel.Factory viewModelFactory, AccountDataEpoxyController epoxyController,
      ColorProvider colorProvider) {
    return new AccountDataFragment(viewModelFactory, epoxyController, colorProvider);
  }
}
