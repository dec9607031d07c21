/*
 * Creates TimelineEventMapper objects, each wrapping a ReadReceiptsSummaryMapper read from the
 * held provider. It sits between ReadReceiptsSummaryMapper_Factory, whose product it consumes, and
 * RoomSummaryMapper_Factory, which consumes its product. get() goes through newInstance(), so both
 * paths construct the mapper the same way.
 */
package im.vector.matrix.android.internal.database.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineEventMapper_Factory implements Factory<TimelineEventMapper> {
  private final Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider;

  public TimelineEventMapper_Factory(
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider) {
    this.readReceiptsSummaryMapperProvider = readReceiptsSummaryMapperProvider;
  }

  @Override
  public TimelineEventMapper get() {
    return newInstance(readReceiptsSummaryMapperProvider.get());
  }

  public static TimelineEventMapper_Factory create(
      Provider<ReadReceiptsSummaryMapper> readReceiptsSummaryMapperProvider) {
    return new TimelineEventMapper_Factory(readReceiptsSummaryMapperProvider);
  }

  public static TimelineEventMapper newInstance(
      ReadReceiptsSummaryMapper readReceiptsSummaryMapper) {
    return new TimelineEventMapper(readReceiptsSummaryMapper);
  }
}
