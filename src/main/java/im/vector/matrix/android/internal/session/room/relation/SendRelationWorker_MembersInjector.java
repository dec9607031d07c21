/*
 * Fills the injectable fields of a SendRelationWorker from two providers. injectMembers gets one
 * RoomAPI and one EventBus per call and hands each to a static setter that writes the matching
 * field. The static setters can also be called directly with ready instances, and create builds an
 * injector from the two providers.
 */
package im.vector.matrix.android.internal.session.room.relation;

import dagger.MembersInjector;
import im.vector.matrix.android.internal.session.room.RoomAPI;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class SendRelationWorker_MembersInjector implements MembersInjector<SendRelationWorker> {
  private final Provider<RoomAPI> roomAPIProvider;
  private final Provider<EventBus> eventBusProvider;

  public SendRelationWorker_MembersInjector(Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    this.roomAPIProvider = roomAPIProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SendRelationWorker> create(Provider<RoomAPI> roomAPIProvider, Provider<EventBus> eventBusProvider) {
    return new SendRelationWorker_MembersInjector(roomAPIProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SendRelationWorker instance) {
    // The providers are asked again on each injection, so whether instances are shared depends on
    // the providers.
    injectRoomAPI(instance, roomAPIProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectRoomAPI(SendRelationWorker instance, RoomAPI roomAPI) {
    instance.roomAPI = roomAPI;
  }

  public static void injectEventBus(SendRelationWorker instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
