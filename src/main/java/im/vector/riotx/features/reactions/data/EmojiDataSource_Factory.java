/*
 * Dagger factory that builds an EmojiDataSource from an Android Resources provider, either through
 * an instance made by create and its get method or directly through the static newInstance.
 */
package im.vector.riotx.features.reactions.data;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmojiDataSource_Factory implements Factory<EmojiDataSource> {
  private final Provider<Resources> resourcesProvider;

  public EmojiDataSource_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EmojiDataSource get() {
    // Each call resolves the provider again and constructs a fresh data source; nothing is cached
    // here.
    return newInstance(resourcesProvider.get());
  }

  public static EmojiDataSource_Factory create(Provider<Resources> resourcesProvider) {
    return new EmojiDataSource_Factory(resourcesProvider);
  }

  public static EmojiDataSource newInstance(Resources resources) {
    return new EmojiDataSource(resources);
  }
}
