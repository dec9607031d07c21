/*
 * Builds an IconLoader from an Android Context supplied by a provider: get reads the provider on
 * every call and passes the context to newInstance, the static constructor wrapper, and create
 * wraps a provider in a new factory.
 */
package im.vector.riotx.features.notifications;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IconLoader_Factory implements Factory<IconLoader> {
  private final Provider<Context> contextProvider;

  public IconLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IconLoader get() {
    return newInstance(contextProvider.get());
  }

  public static IconLoader_Factory create(Provider<Context> contextProvider) {
    return new IconLoader_Factory(contextProvider);
  }

  public static IconLoader newInstance(Context context) {
    return new IconLoader(context);
  }
}
