/*
 * Supplies comparator instances to Dagger. Both get() and newInstance() build a fresh
 * MentionLinkSpecComparator, since it needs no dependencies.
 */
package im.vector.matrix.android.internal.session.room.send.pills;

import dagger.internal.Factory;

public final class MentionLinkSpecComparator_Factory implements Factory<MentionLinkSpecComparator> {
  @Override
  public MentionLinkSpecComparator get() {
    return newInstance();
  }

  public static MentionLinkSpecComparator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MentionLinkSpecComparator newInstance() {
    return new MentionLinkSpecComparator();
  }

  /**
   * The JVM initializes this holder class only on the first create() call, so the single shared
   * factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final MentionLinkSpecComparator_Factory INSTANCE = new MentionLinkSpecComparator_Factory();
  }
}
