/*
 * Supplies GossipingEventsEpoxyController objects that need strings, date formatting and colors.
 * The three providers are stored at construction. get() resolves them in constructor order and
 * delegates to newInstance, and create is a static way to build the factory itself from providers.
 */
package im.vector.riotx.features.settings.devtools;

import dagger.internal.Factory;

import im.vector.riotx.core.date.VectorDateFormatter;
import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class GossipingEventsEpoxyController_Factory implements Factory<GossipingEventsEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<VectorDateFormatter> vectorDateFormatterProvider;

  private final Provider<ColorProvider> colorProvider;

  public GossipingEventsEpoxyController_Factory(Provider<StringProvider> stringProvider,
      Provider<VectorDateFormatter> vectorDateFormatterProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.vectorDateFormatterProvider = vectorDateFormatterProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public GossipingEventsEpoxyController get() {
    // Each call makes a new controller. Whether the formatter and providers it receives are shared
    // objects depends on how their bindings are scoped.
    return newInstance(stringProvider.get(), vectorDateFormatterProvider.get(), colorProvider.get());
  }

  public static GossipingEventsEpoxyController_Factory create(
      Provider<StringProvider> stringProvider,
      Provider<VectorDateFormatter> vectorDateFormatterProvider,
      Provider<ColorProvider> colorProvider) {
    return new GossipingEventsEpoxyController_Factory(stringProvider, vectorDateFormatterProvider, colorProvider);
  }

  /**
   * Can be called without Dagger by passing StringProvider, VectorDateFormatter and ColorProvider
   * values that are already built.
   */
  public static GossipingEventsEpoxyController newInstance(StringProvider stringProvider,
      VectorDateFormatter vectorDateFormatter, ColorProvider colorProvider) {
    return new GossipingEventsEpoxyController(stringProvider, vectorDateFormatter, colorProvider);
  }
}
