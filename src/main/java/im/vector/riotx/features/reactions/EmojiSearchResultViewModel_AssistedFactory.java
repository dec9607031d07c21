/*
 * Implements EmojiSearchResultViewModel.Factory by pairing a caller-supplied initial state with an
 * EmojiDataSource from Dagger; the provider is read on each create call, not when the factory is
 * built.
 */
package im.vector.riotx.features.reactions;

import im.vector.riotx.features.reactions.data.EmojiDataSource;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EmojiSearchResultViewModel_AssistedFactory implements EmojiSearchResultViewModel.Factory {
  private final Provider<EmojiDataSource> dataSource;

  @Inject
  public EmojiSearchResultViewModel_AssistedFactory(Provider<EmojiDataSource> dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public EmojiSearchResultViewModel create(EmojiSearchResultViewState initialState) {
    return new EmojiSearchResultViewModel(initialState, dataSource.get());
  }
}
