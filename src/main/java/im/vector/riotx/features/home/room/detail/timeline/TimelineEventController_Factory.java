/*
 * Builds TimelineEventController objects for Dagger from six dependency providers. The constructor
 * and create only capture the providers. Each get call resolves every provider and passes the
 * values to newInstance, the single place where the controller constructor is called. Callers that
 * already hold resolved values can call newInstance directly and skip the providers.
 */
package im.vector.riotx.features.home.room.detail.timeline;

import android.os.Handler;

import dagger.internal.Factory;

import im.vector.riotx.core.date.VectorDateFormatter;
import im.vector.riotx.features.home.room.detail.timeline.factory.MergedHeaderItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.factory.TimelineItemFactory;
import im.vector.riotx.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;
import im.vector.riotx.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider;

import javax.inject.Provider;

public final class TimelineEventController_Factory implements Factory<TimelineEventController> {
  private final Provider<VectorDateFormatter> dateFormatterProvider;

  private final Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider;

  private final Provider<TimelineItemFactory> timelineItemFactoryProvider;

  private final Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider;

  private final Provider<MergedHeaderItemFactory> mergedHeaderItemFactoryProvider;

  /**
   * Which Looper backs this Handler is decided where the Handler binding is declared, not in this
   * factory; the controller simply receives whatever Handler the provider returns.
   */
  private final Provider<Handler> backgroundHandlerProvider;

  public TimelineEventController_Factory(Provider<VectorDateFormatter> dateFormatterProvider,
      Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider,
      Provider<TimelineItemFactory> timelineItemFactoryProvider,
      Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider,
      Provider<MergedHeaderItemFactory> mergedHeaderItemFactoryProvider,
      Provider<Handler> backgroundHandlerProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.contentUploadStateTrackerBinderProvider = contentUploadStateTrackerBinderProvider;
    this.timelineItemFactoryProvider = timelineItemFactoryProvider;
    this.timelineMediaSizeProvider = timelineMediaSizeProvider;
    this.mergedHeaderItemFactoryProvider = mergedHeaderItemFactoryProvider;
    this.backgroundHandlerProvider = backgroundHandlerProvider;
  }

  @Override
  public TimelineEventController get() {
    // The six providers are queried left to right on every call, so a provider that builds new
    // objects gives each controller fresh dependencies. All six parameter types differ, so a
    // reordered argument list fails to compile instead of silently wiring a dependency into the
    // wrong slot.
    return newInstance(dateFormatterProvider.get(), contentUploadStateTrackerBinderProvider.get(), timelineItemFactoryProvider.get(), timelineMediaSizeProvider.get(), mergedHeaderItemFactoryProvider.get(), backgroundHandlerProvider.get());
  }

  public static TimelineEventController_Factory create(
      Provider<VectorDateFormatter> dateFormatterProvider,
      Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider,
      Provider<TimelineItemFactory> timelineItemFactoryProvider,
      Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider,
      Provider<MergedHeaderItemFactory> mergedHeaderItemFactoryProvider,
      Provider<Handler> backgroundHandlerProvider) {
    // No provider is touched here; resolution is deferred until get, so a dependency that cannot
    // yet be built causes no failure at creation time.
    return new TimelineEventController_Factory(dateFormatterProvider, contentUploadStateTrackerBinderProvider, timelineItemFactoryProvider, timelineMediaSizeProvider, mergedHeaderItemFactoryProvider, backgroundHandlerProvider);
  }

  /**
   * Runs the constructor with already resolved values and does no lookup of its own; get routes
   * through here so construction happens in one place.
   */
  public static TimelineEventController newInstance(VectorDateFormatter dateFormatter,
      ContentUploadStateTrackerBinder contentUploadStateTrackerBinder,
      TimelineItemFactory timelineItemFactory, TimelineMediaSizeProvider timelineMediaSizeProvider,
      MergedHeaderItemFactory mergedHeaderItemFactory, Handler backgroundHandler) {
    return new TimelineEventController(dateFormatter, contentUploadStateTrackerBinder, timelineItemFactory, timelineMediaSizeProvider, mergedHeaderItemFactory, backgroundHandler);
  }
}
