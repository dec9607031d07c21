/*
 * Supplies LocalePickerFragment instances from a provider of the view model factory and a provider
 * of the controller. get reads both providers each time and hands the values to newInstance, which
 * just calls the fragment constructor; create builds this factory from the two providers.
 */
package im.vector.riotx.features.settings.locale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalePickerFragment_Factory implements Factory<LocalePickerFragment> {
  private final Provider<LocalePickerViewModel.Factory> viewModelFactoryProvider;

  private final Provider<LocalePickerController> controllerProvider;

  public LocalePickerFragment_Factory(
      Provider<LocalePickerViewModel.Factory> viewModelFactoryProvider,
      Provider<LocalePickerController> controllerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public LocalePickerFragment get() {
    // Nothing is cached here: two get calls build two fragments, each with the values the
    // providers return at that time.
    return newInstance(viewModelFactoryProvider.get(), controllerProvider.get());
  }

  public static LocalePickerFragment_Factory create(
      Provider<LocalePickerViewModel.Factory> viewModelFactoryProvider,
      Provider<LocalePickerController> controllerProvider) {
    return new LocalePickerFragment_Factory(viewModelFactoryProvider, controllerProvider);
  }

  public static LocalePickerFragment newInstance(LocalePickerViewModel.Factory viewModelFactory,
      LocalePickerController controller) {
    return new LocalePickerFragment(viewModelFactory, controller);
  }
}
