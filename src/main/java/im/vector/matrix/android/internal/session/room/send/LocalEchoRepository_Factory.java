/*
 * Creates a LocalEchoRepository from four collaborators: a Monarchy instance, a
 * RoomSummaryUpdater, an EventBus and a TimelineEventMapper. create stores their providers, get
 * resolves all four at call time, and newInstance runs the constructor. Each get therefore yields
 * a fresh repository unless the graph scopes the binding itself.
 */
package im.vector.matrix.android.internal.session.room.send;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.database.mapper.TimelineEventMapper;
import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LocalEchoRepository_Factory implements Factory<LocalEchoRepository> {
  private final Provider<Monarchy> monarchyProvider;

  private final Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TimelineEventMapper> timelineEventMapperProvider;

  public LocalEchoRepository_Factory(Provider<Monarchy> monarchyProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider, Provider<EventBus> eventBusProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider) {
    this.monarchyProvider = monarchyProvider;
    this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
    this.eventBusProvider = eventBusProvider;
    this.timelineEventMapperProvider = timelineEventMapperProvider;
  }

  @Override
  public LocalEchoRepository get() {
    // Resolves the providers in constructor order: Monarchy, summary updater, event bus, then
    // mapper. If a collaborator is added, it must be inserted at the same position in the fields,
    // the constructor and newInstance.
    return newInstance(monarchyProvider.get(), roomSummaryUpdaterProvider.get(), eventBusProvider.get(), timelineEventMapperProvider.get());
  }

  public static LocalEchoRepository_Factory create(Provider<Monarchy> monarchyProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider, Provider<EventBus> eventBusProvider,
      Provider<TimelineEventMapper> timelineEventMapperProvider) {
    return new LocalEchoRepository_Factory(monarchyProvider, roomSummaryUpdaterProvider, eventBusProvider, timelineEventMapperProvider);
  }

  public static LocalEchoRepository newInstance(Monarchy monarchy,
      RoomSummaryUpdater roomSummaryUpdater, EventBus eventBus,
      TimelineEventMapper timelineEventMapper) {
    // Lets callers build a repository directly from ready objects, without going through
    // providers.
    return new LocalEchoRepository(monarchy, roomSummaryUpdater, eventBus, timelineEventMapper);
  }
}
