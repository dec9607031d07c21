/*
 * Provides TimelineMediaSizeProvider objects, which need no dependencies; both get() and
 * newInstance construct a new one on each call.
 */
package im.vector.riotx.features.home.room.detail.timeline.helper;

import dagger.internal.Factory;

public final class TimelineMediaSizeProvider_Factory implements Factory<TimelineMediaSizeProvider> {
  @Override
  public TimelineMediaSizeProvider get() {
    return newInstance();
  }

  public static TimelineMediaSizeProvider_Factory create() {
    // The lazily initialised holder class gives every caller the same factory, created on first
    // use. Sharing one instance works because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static TimelineMediaSizeProvider newInstance() {
    return new TimelineMediaSizeProvider();
  }

  private static final class InstanceHolder {
    private static final TimelineMediaSizeProvider_Factory INSTANCE = new TimelineMediaSizeProvider_Factory();
  }
}
