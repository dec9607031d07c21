/*
 * Fills three fields of an already-constructed EmojiReactionPickerActivity with values from Dagger
 * providers: the search-result view model factory, the emoji font provider and the emoji data
 * source. injectMembers reads each provider once and passes the value to a static setter that
 * assigns the field directly. Because the setters write the fields from this class, those fields
 * cannot be private.
 */
package im.vector.riotx.features.reactions;

import dagger.MembersInjector;

import im.vector.riotx.EmojiCompatFontProvider;
import im.vector.riotx.features.reactions.data.EmojiDataSource;

import javax.inject.Provider;

public final class EmojiReactionPickerActivity_MembersInjector implements MembersInjector<EmojiReactionPickerActivity> {
  private final Provider<EmojiSearchResultViewModel.Factory> emojiSearchResultViewModelFactoryProvider;

  private final Provider<EmojiCompatFontProvider> emojiCompatFontProvider;

  private final Provider<EmojiDataSource> emojiDataSourceProvider;

  public EmojiReactionPickerActivity_MembersInjector(
      Provider<EmojiSearchResultViewModel.Factory> emojiSearchResultViewModelFactoryProvider,
      Provider<EmojiCompatFontProvider> emojiCompatFontProvider,
      Provider<EmojiDataSource> emojiDataSourceProvider) {
    this.emojiSearchResultViewModelFactoryProvider = emojiSearchResultViewModelFactoryProvider;
    this.emojiCompatFontProvider = emojiCompatFontProvider;
    this.emojiDataSourceProvider = emojiDataSourceProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface; this is the same as calling the
   * constructor directly.
   */
  public static MembersInjector<EmojiReactionPickerActivity> create(
      Provider<EmojiSearchResultViewModel.Factory> emojiSearchResultViewModelFactoryProvider,
      Provider<EmojiCompatFontProvider> emojiCompatFontProvider,
      Provider<EmojiDataSource> emojiDataSourceProvider) {
    return new EmojiReactionPickerActivity_MembersInjector(emojiSearchResultViewModelFactoryProvider, emojiCompatFontProvider, emojiDataSourceProvider);
  }

  @Override
  public void injectMembers(EmojiReactionPickerActivity instance) {
    injectEmojiSearchResultViewModelFactory(instance, emojiSearchResultViewModelFactoryProvider.get());
    injectEmojiCompatFontProvider(instance, emojiCompatFontProvider.get());
    injectEmojiDataSource(instance, emojiDataSourceProvider.get());
  }

  /**
   * Assigns the given value with no null check, so passing null leaves the field null; it can be
   * used alone to set just this one field.
   */
  public static void injectEmojiSearchResultViewModelFactory(EmojiReactionPickerActivity instance,
      EmojiSearchResultViewModel.Factory emojiSearchResultViewModelFactory) {
    instance.emojiSearchResultViewModelFactory = emojiSearchResultViewModelFactory;
  }

  public static void injectEmojiCompatFontProvider(EmojiReactionPickerActivity instance,
      EmojiCompatFontProvider emojiCompatFontProvider) {
    instance.emojiCompatFontProvider = emojiCompatFontProvider;
  }

  public static void injectEmojiDataSource(EmojiReactionPickerActivity instance,
      EmojiDataSource emojiDataSource) {
    instance.emojiDataSource = emojiDataSource;
  }
}
