/*
 * Supplies new RoomWidgetController objects through a factory that has no dependencies, so a
 * single shared factory object can serve every caller.
 */
package im.vector.riotx.features.home.room.detail.widget;

import dagger.internal.Factory;

public final class RoomWidgetController_Factory implements Factory<RoomWidgetController> {
  @Override
  public RoomWidgetController get() {
    // A fresh controller is built on each get(); only the factory is shared.
    return newInstance();
  }

  public static RoomWidgetController_Factory create() {
    // INSTANCE is created the first time InstanceHolder is touched, so the shared factory is built
    // lazily.
    return InstanceHolder.INSTANCE;
  }

  public static RoomWidgetController newInstance() {
    return new RoomWidgetController();
  }

  private static final class InstanceHolder {
    private static final RoomWidgetController_Factory INSTANCE = new RoomWidgetController_Factory();
  }
}
