/*
 * Supplies ConfigurationViewModel instances by taking a VectorConfiguration from the stored
 * provider on each get() call and handing it to newInstance. The constructor and create() only
 * keep the provider, so no configuration is resolved until an instance is actually requested.
 */
package im.vector.riotx.core.platform;

import dagger.internal.Factory;

import im.vector.riotx.features.configuration.VectorConfiguration;

import javax.inject.Provider;

public final class ConfigurationViewModel_Factory implements Factory<ConfigurationViewModel> {
  private final Provider<VectorConfiguration> vectorConfigurationProvider;

  public ConfigurationViewModel_Factory(
      Provider<VectorConfiguration> vectorConfigurationProvider) {
    this.vectorConfigurationProvider = vectorConfigurationProvider;
  }

  @Override
  public ConfigurationViewModel get() {
    // A new view model is built on every call rather than cached here.
    return newInstance(vectorConfigurationProvider.get());
  }

  public static ConfigurationViewModel_Factory create(
      Provider<VectorConfiguration> vectorConfigurationProvider) {
    return new ConfigurationViewModel_Factory(vectorConfigurationProvider);
  }

  public static ConfigurationViewModel newInstance(VectorConfiguration vectorConfiguration) {
    return new ConfigurationViewModel(vectorConfiguration);
  }
}
