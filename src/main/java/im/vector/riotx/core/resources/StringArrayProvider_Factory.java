/*
 * Supplies StringArrayProvider instances from Android Resources: every get() call fetches
 * Resources from the stored provider and passes them to newInstance, which constructs a new
 * StringArrayProvider. create() and the constructor only hold the provider.
 */
package im.vector.riotx.core.resources;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringArrayProvider_Factory implements Factory<StringArrayProvider> {
  private final Provider<Resources> resourcesProvider;

  public StringArrayProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public StringArrayProvider get() {
    return newInstance(resourcesProvider.get());
  }

  public static StringArrayProvider_Factory create(Provider<Resources> resourcesProvider) {
    return new StringArrayProvider_Factory(resourcesProvider);
  }

  public static StringArrayProvider newInstance(Resources resources) {
    return new StringArrayProvider(resources);
  }
}
