/*
 * Dagger's provider of HomeServerConnectionConfigFactory, which needs no arguments.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

/**
 * One shared factory without dependencies; every get returns a fresh factory.
 */
public final class HomeServerConnectionConfigFactory_Factory implements Factory<HomeServerConnectionConfigFactory> {
  @Override
  public HomeServerConnectionConfigFactory get() {
    return newInstance();
  }

  public static HomeServerConnectionConfigFactory_Factory create() {
    // Returns the same holder instance on every call, built lazily when InstanceHolder is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static HomeServerConnectionConfigFactory newInstance() {
    // The class has an empty injectable constructor, so nothing is passed.
    return new HomeServerConnectionConfigFactory();
  }

  private static final class InstanceHolder {
    private static final HomeServerConnectionConfigFactory_Factory INSTANCE = new HomeServerConnectionConfigFactory_Factory();
  }
}
