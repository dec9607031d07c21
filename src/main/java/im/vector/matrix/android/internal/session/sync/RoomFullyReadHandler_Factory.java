/*
 * Creates RoomFullyReadHandler objects, which need no constructor arguments. Because the factory
 * is stateless, create returns one lazily built shared instance, and get constructs a new handler
 * each time.
 */
package im.vector.matrix.android.internal.session.sync;

import dagger.internal.Factory;

public final class RoomFullyReadHandler_Factory implements Factory<RoomFullyReadHandler> {
  @Override
  public RoomFullyReadHandler get() {
    return newInstance();
  }

  public static RoomFullyReadHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomFullyReadHandler newInstance() {
    return new RoomFullyReadHandler();
  }

  private static final class InstanceHolder {
    private static final RoomFullyReadHandler_Factory INSTANCE = new RoomFullyReadHandler_Factory();
  }
}
