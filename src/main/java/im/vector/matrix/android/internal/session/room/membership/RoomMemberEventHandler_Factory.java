/*
 * Supplies RoomMemberEventHandler, which takes no dependencies, so one stateless factory can be
 * shared. create returns that shared instance, while get builds a new handler on each call.
 */
package im.vector.matrix.android.internal.session.room.membership;

import dagger.internal.Factory;

public final class RoomMemberEventHandler_Factory implements Factory<RoomMemberEventHandler> {
  @Override
  public RoomMemberEventHandler get() {
    return newInstance();
  }

  public static RoomMemberEventHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomMemberEventHandler newInstance() {
    return new RoomMemberEventHandler();
  }

  /**
   * The holder class is loaded only on the first create call, and the JVM initializes INSTANCE
   * once and thread-safely.
   */
  private static final class InstanceHolder {
    private static final RoomMemberEventHandler_Factory INSTANCE = new RoomMemberEventHandler_Factory();
  }
}
