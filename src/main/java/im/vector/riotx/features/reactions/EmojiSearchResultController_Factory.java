/*
 * Builds EmojiSearchResultController objects for Dagger from two providers, one for strings and
 * one for the emoji font. Each get() queries both providers, the string provider first, and passes
 * the results to newInstance, which calls the controller's two-argument constructor.
 */
package im.vector.riotx.features.reactions;

import dagger.internal.Factory;

import im.vector.riotx.EmojiCompatFontProvider;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class EmojiSearchResultController_Factory implements Factory<EmojiSearchResultController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<EmojiCompatFontProvider> fontProvider;

  public EmojiSearchResultController_Factory(Provider<StringProvider> stringProvider,
      Provider<EmojiCompatFontProvider> fontProvider) {
    this.stringProvider = stringProvider;
    this.fontProvider = fontProvider;
  }

  @Override
  public EmojiSearchResultController get() {
    return newInstance(stringProvider.get(), fontProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is requested from them until get() is called.
   */
  public static EmojiSearchResultController_Factory create(
      Provider<StringProvider> stringProvider, Provider<EmojiCompatFontProvider> fontProvider) {
    return new EmojiSearchResultController_Factory(stringProvider, fontProvider);
  }

  public static EmojiSearchResultController newInstance(
      StringProvider stringProvider, EmojiCompatFontProvider fontProvider) {
    return new EmojiSearchResultController(stringProvider, fontProvider);
  }
}
