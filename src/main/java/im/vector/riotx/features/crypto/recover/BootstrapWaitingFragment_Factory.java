/*
 * Creates BootstrapWaitingFragment through its no-argument constructor. Since it needs no
 * dependencies, create returns one shared factory, which InstanceHolder builds the first time
 * create is called.
 */
package im.vector.riotx.features.crypto.recover;

import dagger.internal.Factory;

public final class BootstrapWaitingFragment_Factory implements Factory<BootstrapWaitingFragment> {
  @Override
  public BootstrapWaitingFragment get() {
    return newInstance();
  }

  public static BootstrapWaitingFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BootstrapWaitingFragment newInstance() {
    return new BootstrapWaitingFragment();
  }

  private static final class InstanceHolder {
    private static final BootstrapWaitingFragment_Factory INSTANCE = new BootstrapWaitingFragment_Factory();
  }
}
