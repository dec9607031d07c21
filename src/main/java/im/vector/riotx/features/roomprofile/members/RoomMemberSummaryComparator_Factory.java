/*
 * Supplies RoomMemberSummaryComparator objects, which need no dependencies, so one stateless
 * factory serves every caller.
 */
package im.vector.riotx.features.roomprofile.members;

import dagger.internal.Factory;

public final class RoomMemberSummaryComparator_Factory implements Factory<RoomMemberSummaryComparator> {
  @Override
  public RoomMemberSummaryComparator get() {
    return newInstance();
  }

  public static RoomMemberSummaryComparator_Factory create() {
    // Always returns the same shared factory; only the comparators produced by get() are new each
    // time.
    return InstanceHolder.INSTANCE;
  }

  public static RoomMemberSummaryComparator newInstance() {
    return new RoomMemberSummaryComparator();
  }

  /**
   * The nested holder makes the JVM create INSTANCE lazily, and only once, on first use of
   * create().
   */
  private static final class InstanceHolder {
    private static final RoomMemberSummaryComparator_Factory INSTANCE = new RoomMemberSummaryComparator_Factory();
  }
}
