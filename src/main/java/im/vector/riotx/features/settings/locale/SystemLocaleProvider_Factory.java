/*
 * Supplies SystemLocaleProvider instances from a Context provider. get reads the provider every
 * time and passes the Context to newInstance, which only calls the constructor, while create wraps
 * a given provider in a new factory.
 */
package im.vector.riotx.features.settings.locale;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemLocaleProvider_Factory implements Factory<SystemLocaleProvider> {
  private final Provider<Context> contextProvider;

  public SystemLocaleProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemLocaleProvider get() {
    // No instance is reused, so each get builds a new SystemLocaleProvider.
    return newInstance(contextProvider.get());
  }

  public static SystemLocaleProvider_Factory create(Provider<Context> contextProvider) {
    return new SystemLocaleProvider_Factory(contextProvider);
  }

  public static SystemLocaleProvider newInstance(Context context) {
    return new SystemLocaleProvider(context);
  }
}
