/*
 * Builds RoomSummaryMapper objects from a TimelineEventMapper provider. This is one link in a
 * chain: TimelineEventMapper_Factory needs a ReadReceiptsSummaryMapper, which in turn needs a
 * RealmConfiguration. When those factories are the providers passed in, one get() here resolves
 * the whole chain.
 */
package im.vector.matrix.android.internal.database.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomSummaryMapper_Factory implements Factory<RoomSummaryMapper> {
  private final Provider<TimelineEventMapper> timelineEventMapperProvider;

  public RoomSummaryMapper_Factory(Provider<TimelineEventMapper> timelineEventMapperProvider) {
    this.timelineEventMapperProvider = timelineEventMapperProvider;
  }

  @Override
  public RoomSummaryMapper get() {
    return newInstance(timelineEventMapperProvider.get());
  }

  public static RoomSummaryMapper_Factory create(
      Provider<TimelineEventMapper> timelineEventMapperProvider) {
    return new RoomSummaryMapper_Factory(timelineEventMapperProvider);
  }

  public static RoomSummaryMapper newInstance(TimelineEventMapper timelineEventMapper) {
    return new RoomSummaryMapper(timelineEventMapper);
  }
}
