/*
 * Builds a DefaultReportContentTask from a RoomAPI and an EventBus, each taken from its Provider
 * at the moment get() runs.
 */
package im.vector.matrix.android.internal.session.room.reporting;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultReportContentTask_Factory implements Factory<DefaultReportContentTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultReportContentTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultReportContentTask get() {
    // Each call asks both providers again and builds a new task. Whether tasks share a RoomAPI or
    // EventBus depends only on how those two providers are scoped.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultReportContentTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultReportContentTask_Factory(roomAPIProvider, eventBusProvider);
  }

  public static DefaultReportContentTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultReportContentTask(roomAPI, eventBus);
  }
}
