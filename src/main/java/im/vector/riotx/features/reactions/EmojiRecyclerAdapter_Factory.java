/*
 * Supplies EmojiRecyclerAdapter objects for Dagger: each get() pulls an EmojiDataSource from the
 * held provider and passes it through newInstance to the adapter's constructor.
 */
package im.vector.riotx.features.reactions;

import dagger.internal.Factory;

import im.vector.riotx.features.reactions.data.EmojiDataSource;

import javax.inject.Provider;

public final class EmojiRecyclerAdapter_Factory implements Factory<EmojiRecyclerAdapter> {
  private final Provider<EmojiDataSource> dataSourceProvider;

  public EmojiRecyclerAdapter_Factory(Provider<EmojiDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public EmojiRecyclerAdapter get() {
    return newInstance(dataSourceProvider.get());
  }

  public static EmojiRecyclerAdapter_Factory create(Provider<EmojiDataSource> dataSourceProvider) {
    return new EmojiRecyclerAdapter_Factory(dataSourceProvider);
  }

  /**
   * Static, so a caller that already holds a data source can build an adapter without any
   * provider.
   */
  public static EmojiRecyclerAdapter newInstance(EmojiDataSource dataSource) {
    return new EmojiRecyclerAdapter(dataSource);
  }
}
