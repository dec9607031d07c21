/*
 * Builds AutocompleteEmojiPresenter instances from three providers, for the context, the emoji
 * data source and the controller. The constructor and create only store the providers. get asks
 * each provider for a value in argument order and passes the values to newInstance, which calls
 * the presenter's constructor.
 */
package im.vector.riotx.features.autocomplete.emoji;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.riotx.features.reactions.data.EmojiDataSource;

import javax.inject.Provider;

public final class AutocompleteEmojiPresenter_Factory implements Factory<AutocompleteEmojiPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<EmojiDataSource> emojiDataSourceProvider;

  private final Provider<AutocompleteEmojiController> controllerProvider;

  public AutocompleteEmojiPresenter_Factory(Provider<Context> contextProvider,
      Provider<EmojiDataSource> emojiDataSourceProvider,
      Provider<AutocompleteEmojiController> controllerProvider) {
    this.contextProvider = contextProvider;
    this.emojiDataSourceProvider = emojiDataSourceProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AutocompleteEmojiPresenter get() {
    // Each call builds a new presenter, and its constructor makes itself the controller's
    // listener. If the controller provider hands out a shared controller, only the latest
    // presenter receives that controller's clicks.
    return newInstance(contextProvider.get(), emojiDataSourceProvider.get(), controllerProvider.get());
  }

  public static AutocompleteEmojiPresenter_Factory create(Provider<Context> contextProvider,
      Provider<EmojiDataSource> emojiDataSourceProvider,
      Provider<AutocompleteEmojiController> controllerProvider) {
    return new AutocompleteEmojiPresenter_Factory(contextProvider, emojiDataSourceProvider, controllerProvider);
  }

  public static AutocompleteEmojiPresenter newInstance(Context context,
      EmojiDataSource emojiDataSource, AutocompleteEmojiController controller) {
    return new AutocompleteEmojiPresenter(context, emojiDataSource, controller);
  }
}
