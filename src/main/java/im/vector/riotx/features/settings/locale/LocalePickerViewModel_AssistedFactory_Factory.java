/*
 * Gives Dagger a new LocalePickerViewModel_AssistedFactory on each get, while create always
 * returns one shared instance of this factory.
 */
package im.vector.riotx.features.settings.locale;

import dagger.internal.Factory;

public final class LocalePickerViewModel_AssistedFactory_Factory implements
    Factory<LocalePickerViewModel_AssistedFactory> {
  @Override
  public LocalePickerViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static LocalePickerViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalePickerViewModel_AssistedFactory newInstance() {
    return new LocalePickerViewModel_AssistedFactory();
  }

  /**
   * The holder class is only initialised on the first create call, and class initialisation runs
   * once even when several threads reach it together.
   */
  private static final class InstanceHolder {
    private static final LocalePickerViewModel_AssistedFactory_Factory INSTANCE = new LocalePickerViewModel_AssistedFactory_Factory();
  }
}
