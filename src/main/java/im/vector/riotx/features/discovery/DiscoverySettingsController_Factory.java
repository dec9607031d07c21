/*
 * Constructs a DiscoverySettingsController for dependency injection from three providers: colors,
 * strings and an ErrorFormatter. create() only stores the providers, so nothing is resolved until
 * get() runs. get() then forwards all three through newInstance(), which can also be called
 * directly when the values are already at hand.
 */
package im.vector.riotx.features.discovery;

import dagger.internal.Factory;

import im.vector.riotx.core.error.ErrorFormatter;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class DiscoverySettingsController_Factory implements Factory<DiscoverySettingsController> {
  private final Provider<ColorProvider> colorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ErrorFormatter> errorFormatterProvider;

  public DiscoverySettingsController_Factory(Provider<ColorProvider> colorProvider,
      Provider<StringProvider> stringProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    this.colorProvider = colorProvider;
    this.stringProvider = stringProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  @Override
  public DiscoverySettingsController get() {
    // The providers are read in constructor order: color, then string, then error formatter.
    // Because the three types differ, a swapped argument fails to compile rather than misbehaving
    // at run time.
    return newInstance(colorProvider.get(), stringProvider.get(), errorFormatterProvider.get());
  }

  public static DiscoverySettingsController_Factory create(
      Provider<ColorProvider> colorProvider, Provider<StringProvider> stringProvider,
      Provider<ErrorFormatter> errorFormatterProvider) {
    return new DiscoverySettingsController_Factory(colorProvider, stringProvider, errorFormatterProvider);
  }

  public static DiscoverySettingsController newInstance(ColorProvider colorProvider,
      StringProvider stringProvider, ErrorFormatter errorFormatter) {
    return new DiscoverySettingsController(colorProvider, stringProvider, errorFormatter);
  }
}
