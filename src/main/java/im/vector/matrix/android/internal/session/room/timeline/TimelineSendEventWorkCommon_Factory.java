/*
 * Supplies TimelineSendEventWorkCommon objects to Dagger from a single WorkManagerProvider
 * provider. get resolves it, and newInstance passes it to the constructor.
 */
package im.vector.matrix.android.internal.session.room.timeline;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.di.WorkManagerProvider;

import javax.inject.Provider;

public final class TimelineSendEventWorkCommon_Factory implements Factory<TimelineSendEventWorkCommon> {
  private final Provider<WorkManagerProvider> workManagerProvider;

  public TimelineSendEventWorkCommon_Factory(Provider<WorkManagerProvider> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * The resolved WorkManagerProvider goes straight to newInstance, and a new
   * TimelineSendEventWorkCommon is built on each call.
   */
  @Override
  public TimelineSendEventWorkCommon get() {
    return newInstance(workManagerProvider.get());
  }

  public static TimelineSendEventWorkCommon_Factory create(
      Provider<WorkManagerProvider> workManagerProvider) {
    return new TimelineSendEventWorkCommon_Factory(workManagerProvider);
  }

  public static TimelineSendEventWorkCommon newInstance(WorkManagerProvider workManagerProvider) {
    return new TimelineSendEventWorkCommon(workManagerProvider);
  }
}
