/*
 * Supplies DefaultGetThirdPartyProtocolsTask to Dagger from a RoomAPI provider and an EventBus
 * provider. Both are stored by the constructor or by create, then resolved in that order by get
 * and handed to newInstance.
 */
package im.vector.matrix.android.internal.session.room.directory;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomAPI;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DefaultGetThirdPartyProtocolsTask_Factory implements Factory<DefaultGetThirdPartyProtocolsTask> {
  private final Provider<RoomAPI> roomAPIProvider;

  private final Provider<EventBus> eventBusProvider;

  public DefaultGetThirdPartyProtocolsTask_Factory(Provider<RoomAPI> roomAPIProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DefaultGetThirdPartyProtocolsTask get() {
    // Resolution happens on every call and the result is not cached, so repeated calls return
    // distinct task objects.
    return newInstance(roomAPIProvider.get(), eventBusProvider.get());
  }

  public static DefaultGetThirdPartyProtocolsTask_Factory create(
      Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    return new DefaultGetThirdPartyProtocolsTask_Factory(roomAPIProvider, eventBusProvider);
  }

  public static DefaultGetThirdPartyProtocolsTask newInstance(RoomAPI roomAPI, EventBus eventBus) {
    return new DefaultGetThirdPartyProtocolsTask(roomAPI, eventBus);
  }
}
