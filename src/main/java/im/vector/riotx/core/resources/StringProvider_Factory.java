/*
 * Supplies StringProvider instances backed by Android Resources: get() fetches Resources from the
 * stored provider each time and newInstance constructs a new StringProvider around them. The
 * provider is only stored until an instance is requested.
 */
package im.vector.riotx.core.resources;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringProvider_Factory implements Factory<StringProvider> {
  private final Provider<Resources> resourcesProvider;

  public StringProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringProvider get() {
    return newInstance(resourcesProvider.get());
  }

  public static StringProvider_Factory create(Provider<Resources> resourcesProvider) {
    return new StringProvider_Factory(resourcesProvider);
  }

  public static StringProvider newInstance(Resources resources) {
    return new StringProvider(resources);
  }
}
