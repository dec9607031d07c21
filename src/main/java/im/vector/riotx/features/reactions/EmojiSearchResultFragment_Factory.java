/*
 * Supplies EmojiSearchResultFragment instances for Dagger, each built around an
 * EmojiSearchResultController taken from the held provider.
 */
package im.vector.riotx.features.reactions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmojiSearchResultFragment_Factory implements Factory<EmojiSearchResultFragment> {
  private final Provider<EmojiSearchResultController> epoxyControllerProvider;

  public EmojiSearchResultFragment_Factory(
      Provider<EmojiSearchResultController> epoxyControllerProvider) {
    this.epoxyControllerProvider = epoxyControllerProvider;
  }

  /**
   * Asks the provider for a controller on every call, so two fragments share a controller only if
   * the provider returns the same object.
   */
  @Override
  public EmojiSearchResultFragment get() {
    return newInstance(epoxyControllerProvider.get());
  }

  public static EmojiSearchResultFragment_Factory create(
      Provider<EmojiSearchResultController> epoxyControllerProvider) {
    return new EmojiSearchResultFragment_Factory(epoxyControllerProvider);
  }

  public static EmojiSearchResultFragment newInstance(
      EmojiSearchResultController epoxyController) {
    return new EmojiSearchResultFragment(epoxyController);
  }
}
