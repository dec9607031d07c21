/*
 * Builds ViewReactionsEpoxyController objects for a dependency graph. get() asks each of the two
 * providers for a current value and passes both to newInstance, which calls the controller's
 * constructor. create wraps a pair of providers in a new factory, while newInstance lets a caller
 * skip providers and pass values directly.
 */
package im.vector.riotx.features.home.room.detail.timeline.reactions;

import dagger.internal.Factory;

import im.vector.riotx.EmojiCompatWrapper;
import im.vector.riotx.core.resources.StringProvider;

import javax.inject.Provider;

public final class ViewReactionsEpoxyController_Factory implements Factory<ViewReactionsEpoxyController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<EmojiCompatWrapper> emojiCompatWrapperProvider;

  public ViewReactionsEpoxyController_Factory(Provider<StringProvider> stringProvider,
      Provider<EmojiCompatWrapper> emojiCompatWrapperProvider) {
    this.stringProvider = stringProvider;
    this.emojiCompatWrapperProvider = emojiCompatWrapperProvider;
  }

  @Override
  public ViewReactionsEpoxyController get() {
    // Both providers are queried again on every get(), string provider first and emoji wrapper
    // second, so each call yields a new controller.
    return newInstance(stringProvider.get(), emojiCompatWrapperProvider.get());
  }

  public static ViewReactionsEpoxyController_Factory create(Provider<StringProvider> stringProvider,
      Provider<EmojiCompatWrapper> emojiCompatWrapperProvider) {
    return new ViewReactionsEpoxyController_Factory(stringProvider, emojiCompatWrapperProvider);
  }

  public static ViewReactionsEpoxyController newInstance(StringProvider stringProvider,
      EmojiCompatWrapper emojiCompatWrapper) {
    return new ViewReactionsEpoxyController(stringProvider, emojiCompatWrapper);
  }
}
