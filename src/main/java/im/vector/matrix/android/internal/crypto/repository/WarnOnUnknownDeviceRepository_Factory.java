/*
 * Supplies WarnOnUnknownDeviceRepository objects, which need no dependencies. get() delegates to
 * newInstance, which builds a new repository on each call.
 */
package im.vector.matrix.android.internal.crypto.repository;

import dagger.internal.Factory;

public final class WarnOnUnknownDeviceRepository_Factory implements Factory<WarnOnUnknownDeviceRepository> {
  @Override
  public WarnOnUnknownDeviceRepository get() {
    return newInstance();
  }

  public static WarnOnUnknownDeviceRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WarnOnUnknownDeviceRepository newInstance() {
    return new WarnOnUnknownDeviceRepository();
  }

  /**
   * The holder class is initialized only when create() first reads INSTANCE. As a result, one
   * factory is shared lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final WarnOnUnknownDeviceRepository_Factory INSTANCE = new WarnOnUnknownDeviceRepository_Factory();
  }
}
