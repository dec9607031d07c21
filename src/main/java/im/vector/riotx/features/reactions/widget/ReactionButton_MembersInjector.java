/*
 * Sets the emojiCompatWrapper field on a ReactionButton that has already been constructed:
 * injectMembers resolves the stored provider and hands the value to the static
 * injectEmojiCompatWrapper, which writes the field.
 */
package im.vector.riotx.features.reactions.widget;

import dagger.MembersInjector;

import im.vector.riotx.EmojiCompatWrapper;

import javax.inject.Provider;

public final class ReactionButton_MembersInjector implements MembersInjector<ReactionButton> {
  private final Provider<EmojiCompatWrapper> emojiCompatWrapperProvider;

  public ReactionButton_MembersInjector(Provider<EmojiCompatWrapper> emojiCompatWrapperProvider) {
    this.emojiCompatWrapperProvider = emojiCompatWrapperProvider;
  }

  public static MembersInjector<ReactionButton> create(
      Provider<EmojiCompatWrapper> emojiCompatWrapperProvider) {
    return new ReactionButton_MembersInjector(emojiCompatWrapperProvider);
  }

  @Override
  public void injectMembers(ReactionButton instance) {
    injectEmojiCompatWrapper(instance, emojiCompatWrapperProvider.get());
  }

  public static void injectEmojiCompatWrapper(ReactionButton instance,
      EmojiCompatWrapper emojiCompatWrapper) {
    // The field is written directly, so it has to stay visible from this package on
    // ReactionButton; the value, including null, is stored as given.
    instance.emojiCompatWrapper = emojiCompatWrapper;
  }
}
