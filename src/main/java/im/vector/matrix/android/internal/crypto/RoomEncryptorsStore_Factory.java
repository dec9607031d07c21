/*
 * Supplies RoomEncryptorsStore instances, which need no dependencies; get() makes a new store on
 * every call.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;

public final class RoomEncryptorsStore_Factory implements Factory<RoomEncryptorsStore> {
  @Override
  public RoomEncryptorsStore get() {
    return newInstance();
  }

  public static RoomEncryptorsStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomEncryptorsStore newInstance() {
    return new RoomEncryptorsStore();
  }

  /**
   * The JVM initialises this holder on first access from create(), so one field-less factory is
   * built once and shared.
   */
  private static final class InstanceHolder {
    private static final RoomEncryptorsStore_Factory INSTANCE = new RoomEncryptorsStore_Factory();
  }
}
