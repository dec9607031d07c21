/*
 * Returns new RoomTagHandler objects that need no dependencies. create gives one shared factory
 * from a nested holder class, which the JVM initializes on the first access to it.
 */
package im.vector.matrix.android.internal.session.sync;

import dagger.internal.Factory;

public final class RoomTagHandler_Factory implements Factory<RoomTagHandler> {
  @Override
  public RoomTagHandler get() {
    return newInstance();
  }

  public static RoomTagHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomTagHandler newInstance() {
    return new RoomTagHandler();
  }

  private static final class InstanceHolder {
    private static final RoomTagHandler_Factory INSTANCE = new RoomTagHandler_Factory();
  }
}
