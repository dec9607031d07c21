/*
 * Builds DefaultContentUrlResolver objects from a single HomeServerConnectionConfig. get() asks
 * the stored provider for the config and hands it to newInstance, which calls the resolver
 * constructor.
 */
package im.vector.matrix.android.internal.session.content;

import dagger.internal.Factory;

import im.vector.matrix.android.api.auth.data.HomeServerConnectionConfig;

import javax.inject.Provider;

public final class DefaultContentUrlResolver_Factory implements Factory<DefaultContentUrlResolver> {
  private final Provider<HomeServerConnectionConfig> homeServerConnectionConfigProvider;

  public DefaultContentUrlResolver_Factory(
      Provider<HomeServerConnectionConfig> homeServerConnectionConfigProvider) {
    this.homeServerConnectionConfigProvider = homeServerConnectionConfigProvider;
  }

  @Override
  public DefaultContentUrlResolver get() {
    // The config is read from the provider on every call. Each new resolver therefore gets
    // whatever instance the provider returns at that moment.
    return newInstance(homeServerConnectionConfigProvider.get());
  }

  public static DefaultContentUrlResolver_Factory create(
      Provider<HomeServerConnectionConfig> homeServerConnectionConfigProvider) {
    return new DefaultContentUrlResolver_Factory(homeServerConnectionConfigProvider);
  }

  public static DefaultContentUrlResolver newInstance(HomeServerConnectionConfig homeServerConnectionConfig) {
    return new DefaultContentUrlResolver(homeServerConnectionConfig);
  }
}
