/*
 * Supplies KeyRequestsFragment, which needs no dependencies. create always returns one shared
 * factory held by a lazily initialized nested class, while get() builds a new fragment each time.
 */
package im.vector.riotx.features.settings.devtools;

import dagger.internal.Factory;

public final class KeyRequestsFragment_Factory implements Factory<KeyRequestsFragment> {
  @Override
  public KeyRequestsFragment get() {
    return newInstance();
  }

  public static KeyRequestsFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyRequestsFragment newInstance() {
    return new KeyRequestsFragment();
  }

  private static final class InstanceHolder {
    private static final KeyRequestsFragment_Factory INSTANCE = new KeyRequestsFragment_Factory();
  }
}
