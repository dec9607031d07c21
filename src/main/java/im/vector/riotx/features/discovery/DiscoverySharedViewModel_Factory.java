/*
 * get() returns a new DiscoverySharedViewModel each time and needs no dependencies. create()
 * always returns one shared factory.
 */
package im.vector.riotx.features.discovery;

import dagger.internal.Factory;

public final class DiscoverySharedViewModel_Factory implements Factory<DiscoverySharedViewModel> {
  @Override
  public DiscoverySharedViewModel get() {
    return newInstance();
  }

  public static DiscoverySharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DiscoverySharedViewModel newInstance() {
    return new DiscoverySharedViewModel();
  }

  /**
   * This class is loaded on first use by create(), so the JVM builds the single factory lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final DiscoverySharedViewModel_Factory INSTANCE = new DiscoverySharedViewModel_Factory();
  }
}
