/*
 * Creates VerificationCancelController objects for Dagger from a StringProvider and a
 * ColorProvider. create stores the two providers. On every call, get fetches one value from each,
 * strings first, and hands them to newInstance, which only runs the constructor, so each get
 * produces a separate controller.
 */
package im.vector.riotx.features.crypto.verification.cancel;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class VerificationCancelController_Factory implements Factory<VerificationCancelController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  public VerificationCancelController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public VerificationCancelController get() {
    return newInstance(stringProvider.get(), colorProvider.get());
  }

  public static VerificationCancelController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider) {
    return new VerificationCancelController_Factory(stringProvider, colorProvider);
  }

  /**
   * Lets callers that already hold both resources build a controller without any providers.
   */
  public static VerificationCancelController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider) {
    return new VerificationCancelController(stringProvider, colorProvider);
  }
}
