/*
 * Supplies VectorSettingsRootFragment for Dagger without dependencies: get calls newInstance for a
 * new fragment each time, and create returns one shared factory kept in a lazily initialized
 * holder class.
 */
package im.vector.riotx.features.settings;

import dagger.internal.Factory;

public final class VectorSettingsRootFragment_Factory implements Factory<VectorSettingsRootFragment> {
  @Override
  public VectorSettingsRootFragment get() {
    return newInstance();
  }

  public static VectorSettingsRootFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VectorSettingsRootFragment newInstance() {
    return new VectorSettingsRootFragment();
  }

  private static final class InstanceHolder {
    private static final VectorSettingsRootFragment_Factory INSTANCE = new VectorSettingsRootFragment_Factory();
  }
}
