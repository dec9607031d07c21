/*
 * Dagger factory for the assisted view model factory. Unlike the other factories here, get()
 * passes on the Provider itself rather than a value taken from it, so no EmojiDataSource is
 * requested until the assisted factory's create method runs.
 */
package im.vector.riotx.features.reactions;

import dagger.internal.Factory;

import im.vector.riotx.features.reactions.data.EmojiDataSource;

import javax.inject.Provider;

public final class EmojiSearchResultViewModel_AssistedFactory_Factory implements Factory<EmojiSearchResultViewModel_AssistedFactory> {
  private final Provider<EmojiDataSource> dataSourceProvider;

  public EmojiSearchResultViewModel_AssistedFactory_Factory(
      Provider<EmojiDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public EmojiSearchResultViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory that wraps the same provider.
    return newInstance(dataSourceProvider);
  }

  public static EmojiSearchResultViewModel_AssistedFactory_Factory create(
      Provider<EmojiDataSource> dataSourceProvider) {
    return new EmojiSearchResultViewModel_AssistedFactory_Factory(dataSourceProvider);
  }

  public static EmojiSearchResultViewModel_AssistedFactory newInstance(
      Provider<EmojiDataSource> dataSourceProvider) {
    return new EmojiSearchResultViewModel_AssistedFactory(dataSourceProvider);
  }
}
