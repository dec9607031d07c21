/*
 * Builds a LocalePickerViewModel from an initial state given at call time; its injectable
 * constructor takes no dependencies.
 */
package im.vector.riotx.features.settings.locale;

import javax.inject.Inject;

public final class LocalePickerViewModel_AssistedFactory implements
    LocalePickerViewModel.Factory {
  @Inject
  public LocalePickerViewModel_AssistedFactory() {
  }

  @Override
  public LocalePickerViewModel create(LocalePickerViewState initialState) {
    return new LocalePickerViewModel(initialState);
  }
}
