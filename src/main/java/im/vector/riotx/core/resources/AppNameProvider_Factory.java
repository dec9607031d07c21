/*
 * Supplies AppNameProvider instances: get() takes a Context from the stored provider on every
 * call, and newInstance wraps it in a new AppNameProvider. create() and the constructor only store
 * the provider.
 */
package im.vector.riotx.core.resources;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNameProvider_Factory implements Factory<AppNameProvider> {
  private final Provider<Context> contextProvider;

  public AppNameProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppNameProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AppNameProvider_Factory create(Provider<Context> contextProvider) {
    return new AppNameProvider_Factory(contextProvider);
  }

  public static AppNameProvider newInstance(Context context) {
    return new AppNameProvider(context);
  }
}
