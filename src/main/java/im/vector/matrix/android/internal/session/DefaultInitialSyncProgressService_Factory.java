/*
 * Hands out new DefaultInitialSyncProgressService objects, which take no dependencies, through one
 * shared factory instance.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;

public final class DefaultInitialSyncProgressService_Factory implements Factory<DefaultInitialSyncProgressService> {
  @Override
  public DefaultInitialSyncProgressService get() {
    return newInstance();
  }

  public static DefaultInitialSyncProgressService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultInitialSyncProgressService newInstance() {
    return new DefaultInitialSyncProgressService();
  }

  /**
   * The JVM initializes this holder class once, on its first use inside create, so every create
   * call returns the same factory without explicit locking.
   */
  private static final class InstanceHolder {
    private static final DefaultInitialSyncProgressService_Factory INSTANCE = new DefaultInitialSyncProgressService_Factory();
  }
}
