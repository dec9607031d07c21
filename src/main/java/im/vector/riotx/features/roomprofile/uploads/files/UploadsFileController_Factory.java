/*
 * Supplies UploadsFileController objects through Dagger's Factory interface. The constructor
 * stores a StringProvider provider and a VectorDateFormatter provider. get() resolves both and
 * passes them to newInstance, which calls the controller constructor with the string provider
 * first and the date formatter second. create offers the same construction as a static call.
 */
package im.vector.riotx.features.roomprofile.uploads.files;

import dagger.internal.Factory;

import im.vector.riotx.core.date.VectorDateFormatter;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class UploadsFileController_Factory implements Factory<UploadsFileController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<VectorDateFormatter> dateFormatterProvider;

  public UploadsFileController_Factory(Provider<StringProvider> stringProvider,
      Provider<VectorDateFormatter> dateFormatterProvider) {
    this.stringProvider = stringProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public UploadsFileController get() {
    return newInstance(stringProvider.get(), dateFormatterProvider.get());
  }

  public static UploadsFileController_Factory create(Provider<StringProvider> stringProvider,
      Provider<VectorDateFormatter> dateFormatterProvider) {
    return new UploadsFileController_Factory(stringProvider, dateFormatterProvider);
  }

  public static UploadsFileController newInstance(StringProvider stringProvider,
      VectorDateFormatter dateFormatter) {
    return new UploadsFileController(stringProvider, dateFormatter);
  }
}
