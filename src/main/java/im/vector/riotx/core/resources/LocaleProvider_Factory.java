/*
 * Supplies LocaleProvider instances built from Android Resources: get() fetches Resources from the
 * stored provider on each call, and newInstance wraps them in a new LocaleProvider. Nothing is
 * resolved until get() runs.
 */
package im.vector.riotx.core.resources;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleProvider_Factory implements Factory<LocaleProvider> {
  private final Provider<Resources> resourcesProvider;

  public LocaleProvider_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LocaleProvider get() {
    return newInstance(resourcesProvider.get());
  }

  public static LocaleProvider_Factory create(Provider<Resources> resourcesProvider) {
    return new LocaleProvider_Factory(resourcesProvider);
  }

  public static LocaleProvider newInstance(Resources resources) {
    return new LocaleProvider(resources);
  }
}
