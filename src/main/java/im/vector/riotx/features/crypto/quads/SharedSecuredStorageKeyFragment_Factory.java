/*
 * Creates SharedSecuredStorageKeyFragment through its no-argument constructor. Because it needs no
 * dependencies, create hands back one shared factory.
 */
package im.vector.riotx.features.crypto.quads;

import dagger.internal.Factory;

public final class SharedSecuredStorageKeyFragment_Factory implements Factory<SharedSecuredStorageKeyFragment> {
  @Override
  public SharedSecuredStorageKeyFragment get() {
    return newInstance();
  }

  public static SharedSecuredStorageKeyFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedSecuredStorageKeyFragment newInstance() {
    return new SharedSecuredStorageKeyFragment();
  }

  /**
   * The holder class is loaded only when create is first called, so the single factory is built
   * lazily, once, and safely across threads by class initialization.
   */
  private static final class InstanceHolder {
    private static final SharedSecuredStorageKeyFragment_Factory INSTANCE = new SharedSecuredStorageKeyFragment_Factory();
  }
}
