/*
 * Supplies VersionProvider objects: get() takes a VersionCodeProvider from the held provider and
 * passes it to newInstance, which calls the constructor. create only wraps a provider in a new
 * factory. newInstance can also be called directly with a value the caller already has.
 */
package im.vector.riotx.features.version;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.VersionCodeProvider;

import javax.inject.Provider;

public final class VersionProvider_Factory implements Factory<VersionProvider> {
  private final Provider<VersionCodeProvider> versionCodeProvider;

  public VersionProvider_Factory(Provider<VersionCodeProvider> versionCodeProvider) {
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public VersionProvider get() {
    // The dependency is looked up again on every call, and a new VersionProvider is built each
    // time.
    return newInstance(versionCodeProvider.get());
  }

  public static VersionProvider_Factory create(Provider<VersionCodeProvider> versionCodeProvider) {
    return new VersionProvider_Factory(versionCodeProvider);
  }

  public static VersionProvider newInstance(VersionCodeProvider versionCodeProvider) {
    return new VersionProvider(versionCodeProvider);
  }
}
