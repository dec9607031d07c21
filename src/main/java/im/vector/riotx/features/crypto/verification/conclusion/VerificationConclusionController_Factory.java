/*
 * Creates VerificationConclusionController objects via Dagger's Factory interface from three
 * providers: strings, colors and an EventHtmlRenderer. get() resolves all three and forwards them
 * to newInstance, which calls the controller constructor with them in that order. create() builds
 * the factory from the same three providers, and newInstance serves callers that already hold the
 * dependencies.
 */
package im.vector.riotx.features.crypto.verification.conclusion;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;
import im.vector.riotx.features.html.EventHtmlRenderer;

import javax.inject.Provider;

public final class VerificationConclusionController_Factory implements Factory<VerificationConclusionController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<EventHtmlRenderer> eventHtmlRendererProvider;

  public VerificationConclusionController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider, Provider<EventHtmlRenderer> eventHtmlRendererProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.eventHtmlRendererProvider = eventHtmlRendererProvider;
  }

  @Override
  public VerificationConclusionController get() {
    // Each call resolves all three providers again and constructs a new controller; if the
    // controller's constructor changes, newInstance and this call must change with it.
    return newInstance(stringProvider.get(), colorProvider.get(), eventHtmlRendererProvider.get());
  }

  public static VerificationConclusionController_Factory create(
      Provider<StringProvider> stringProvider, Provider<ColorProvider> colorProvider,
      Provider<EventHtmlRenderer> eventHtmlRendererProvider) {
    return new VerificationConclusionController_Factory(stringProvider, colorProvider, eventHtmlRendererProvider);
  }

  public static VerificationConclusionController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, EventHtmlRenderer eventHtmlRenderer) {
    return new VerificationConclusionController(stringProvider, colorProvider, eventHtmlRenderer);
  }
}
