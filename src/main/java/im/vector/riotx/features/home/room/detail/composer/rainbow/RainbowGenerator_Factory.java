/*
 * Supplies RainbowGenerator instances through Dagger's Factory interface: create always returns
 * one shared factory, while get and newInstance build a new RainbowGenerator on every call.
 */
package im.vector.riotx.features.home.room.detail.composer.rainbow;

import dagger.internal.Factory;

public final class RainbowGenerator_Factory implements Factory<RainbowGenerator> {
  @Override
  public RainbowGenerator get() {
    return newInstance();
  }

  public static RainbowGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RainbowGenerator newInstance() {
    return new RainbowGenerator();
  }

  private static final class InstanceHolder {
    private static final RainbowGenerator_Factory INSTANCE = new RainbowGenerator_Factory();
  }
}
