/*
 * Builds DefaultInviteTask objects for Dagger by taking a RoomAPI and an EventBus from two
 * providers and handing them to the task's constructor. The static create wraps the providers in a
 * factory, and newInstance builds a task from values that are already resolved.
 */
package im.vector.matrix.android.internal.session.room.membership.joining;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultInviteTask_Factory implements Factory<DefaultInviteTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultInviteTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultInviteTask get() {
    // Both providers are asked again on every call, so whether tasks share a RoomAPI or EventBus
    // depends on how those providers are scoped.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultInviteTask_Factory create(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    return new DefaultInviteTask_Factory(roomAPIProvider, eventBusProvider);
  }

  public static DefaultInviteTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultInviteTask(roomAPI, eventBus);
  }
}
