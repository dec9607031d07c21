/*
 * Builds AutocompleteEmojiController instances. The factory keeps the font provider it was given,
 * and get builds a new controller from that provider's current value. newInstance takes the font
 * provider directly, and create wraps a given provider in a new factory.
 */
package im.vector.riotx.features.autocomplete.emoji;

import dagger.internal.Factory;

import im.vector.riotx.EmojiCompatFontProvider;

import javax.inject.Provider;

public final class AutocompleteEmojiController_Factory implements Factory<AutocompleteEmojiController> {
  private final Provider<EmojiCompatFontProvider> fontProvider;

  public AutocompleteEmojiController_Factory(Provider<EmojiCompatFontProvider> fontProvider) {
    this.fontProvider = fontProvider;
  }

  @Override
  public AutocompleteEmojiController get() {
    return newInstance(fontProvider.get());
  }

  public static AutocompleteEmojiController_Factory create(
      Provider<EmojiCompatFontProvider> fontProvider) {
    return new AutocompleteEmojiController_Factory(fontProvider);
  }

  public static AutocompleteEmojiController newInstance(EmojiCompatFontProvider fontProvider) {
    return new AutocompleteEmojiController(fontProvider);
  }
}
