/*
 * Builds a BitmapLoader from an Android Context held in a provider: get fetches the context each
 * time it is called and hands it to newInstance, which calls the constructor, while create simply
 * wraps the provider.
 */
package im.vector.riotx.features.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapLoader_Factory implements Factory<BitmapLoader> {
  private final Provider<Context> contextProvider;

  public BitmapLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BitmapLoader get() {
    return newInstance(contextProvider.get());
  }

  public static BitmapLoader_Factory create(Provider<Context> contextProvider) {
    return new BitmapLoader_Factory(contextProvider);
  }

  public static BitmapLoader newInstance(Context context) {
    return new BitmapLoader(context);
  }
}
