/*
 * Creates VerificationNotMeController objects for Dagger from three services: a StringProvider, a
 * ColorProvider and an EventHtmlRenderer. create only stores the providers. On every call, get
 * fetches one value from each, in that order, and passes them unchanged to newInstance, which runs
 * the constructor, so each get returns a new controller.
 */
package im.vector.riotx.features.crypto.verification.cancel;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.html.EventHtmlRenderer;

import javax.inject.Provider;

public final class VerificationNotMeController_Factory implements Factory<VerificationNotMeController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  public VerificationNotMeController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider,
      Provider<EventHtmlRenderer> eventHtmlRendererProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.eventHtmlRendererProvider = eventHtmlRendererProvider;
  }

  @Override
  public VerificationNotMeController get() {
    // The argument order must match newInstance's parameters; all three have different types, so a
    // swapped pair would fail to compile rather than slip through.
    return newInstance(stringProvider.get(), colorProvider.get(), eventHtmlRendererProvider.get());
  }

  public static VerificationNotMeController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider,
      Provider<EventHtmlRenderer> eventHtmlRendererProvider) {
    return new VerificationNotMeController_Factory(stringProvider, colorProvider, eventHtmlRendererProvider);
  }

  /**
   * Static entry used by get, and usable directly when the three services are already at hand.
   */
  public static VerificationNotMeController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, EventHtmlRenderer eventHtmlRenderer) {
    return new VerificationNotMeController(stringProvider, colorProvider, eventHtmlRenderer);
  }
}
