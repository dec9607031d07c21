/*
 * Builds EmojiChooserFragment instances for Dagger: get() asks the held provider for an
 * EmojiRecyclerAdapter on each call and hands it to newInstance, which calls the fragment's
 * one-argument constructor.
 */
package im.vector.riotx.features.reactions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmojiChooserFragment_Factory implements Factory<EmojiChooserFragment> {
  /**
   * Queried once per get() call, so fragments share an adapter only if this provider returns the
   * same object each time.
   */
  private final Provider<EmojiRecyclerAdapter> emojiRecyclerAdapterProvider;

  public EmojiChooserFragment_Factory(
      Provider<EmojiRecyclerAdapter> emojiRecyclerAdapterProvider) {
    this.emojiRecyclerAdapterProvider = emojiRecyclerAdapterProvider;
  }

  @Override
  public EmojiChooserFragment get() {
    return newInstance(emojiRecyclerAdapterProvider.get());
  }

  public static EmojiChooserFragment_Factory create(
      Provider<EmojiRecyclerAdapter> emojiRecyclerAdapterProvider) {
    return new EmojiChooserFragment_Factory(emojiRecyclerAdapterProvider);
  }

  public static EmojiChooserFragment newInstance(
      EmojiRecyclerAdapter emojiRecyclerAdapter) {
    return new EmojiChooserFragment(emojiRecyclerAdapter);
  }
}
