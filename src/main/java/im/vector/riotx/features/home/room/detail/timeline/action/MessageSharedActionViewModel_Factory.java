/*
 * Supplies MessageSharedActionViewModel objects, which need no dependencies. Each get builds a new
 * one, while create always returns the single factory held in InstanceHolder.
 */
package im.vector.riotx.features.home.room.detail.timeline.action;

import dagger.internal.Factory;

public final class MessageSharedActionViewModel_Factory implements Factory<MessageSharedActionViewModel> {
  @Override
  public MessageSharedActionViewModel get() {
    return newInstance();
  }

  public static MessageSharedActionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageSharedActionViewModel newInstance() {
    return new MessageSharedActionViewModel();
  }

  /**
   * INSTANCE is built only when create first touches this holder class, and JVM class
   * initialization runs that once.
   */
  private static final class InstanceHolder {
    private static final MessageSharedActionViewModel_Factory INSTANCE = new MessageSharedActionViewModel_Factory();
  }
}
