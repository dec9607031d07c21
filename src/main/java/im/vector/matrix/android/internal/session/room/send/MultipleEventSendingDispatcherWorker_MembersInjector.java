/*
 * Sets three fields on an already constructed MultipleEventSendingDispatcherWorker: its
 * WorkManagerProvider, its TimelineSendEventWorkCommon helper and its LocalEchoUpdater. create
 * stores the providers, and injectMembers resolves each one and hands it to a static setter. The
 * setters are public and static, so they can also set a single field on their own.
 */
package im.vector.matrix.android.internal.session.room.send;

import dagger.MembersInjector;

import im.vector.matrix.android.internal.di.WorkManagerProvider;
import im.vector.matrix.android.internal.session.room.timeline.TimelineSendEventWorkCommon;

import javax.inject.Provider;

public final class MultipleEventSendingDispatcherWorker_MembersInjector implements MembersInjector<MultipleEventSendingDispatcherWorker> {
  private final Provider<WorkManagerProvider> workManagerProvider;

  private final Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider;

  private final Provider<LocalEchoUpdater> localEchoUpdaterProvider;

  public MultipleEventSendingDispatcherWorker_MembersInjector(
      Provider<WorkManagerProvider> workManagerProvider,
      Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider,
      Provider<LocalEchoUpdater> localEchoUpdaterProvider) {
    this.workManagerProvider = workManagerProvider;
    this.timelineSendEventWorkCommonProvider = timelineSendEventWorkCommonProvider;
    this.localEchoUpdaterProvider = localEchoUpdaterProvider;
  }

  public static MembersInjector<MultipleEventSendingDispatcherWorker> create(
      Provider<WorkManagerProvider> workManagerProvider,
      Provider<TimelineSendEventWorkCommon> timelineSendEventWorkCommonProvider,
      Provider<LocalEchoUpdater> localEchoUpdaterProvider) {
    return new MultipleEventSendingDispatcherWorker_MembersInjector(workManagerProvider, timelineSendEventWorkCommonProvider, localEchoUpdaterProvider);
  }

  @Override
  public void injectMembers(MultipleEventSendingDispatcherWorker instance) {
    // Fields are set in the order work manager, timeline helper, then local echo updater. Each
    // provider is read once per call, so injecting the same worker twice replaces all three fields
    // with newly resolved values.
    injectWorkManagerProvider(instance, workManagerProvider.get());
    injectTimelineSendEventWorkCommon(instance, timelineSendEventWorkCommonProvider.get());
    injectLocalEchoUpdater(instance, localEchoUpdaterProvider.get());
  }

  /**
   * Writes straight to the field, which must therefore be accessible from this package. A null
   * argument is stored as is, with no check.
   */
  public static void injectWorkManagerProvider(MultipleEventSendingDispatcherWorker instance,
      WorkManagerProvider workManagerProvider) {
    instance.workManagerProvider = workManagerProvider;
  }

  public static void injectTimelineSendEventWorkCommon(
      MultipleEventSendingDispatcherWorker instance,
      TimelineSendEventWorkCommon timelineSendEventWorkCommon) {
    instance.timelineSendEventWorkCommon = timelineSendEventWorkCommon;
  }

  public static void injectLocalEchoUpdater(MultipleEventSendingDispatcherWorker instance,
      LocalEchoUpdater localEchoUpdater) {
    instance.localEchoUpdater = localEchoUpdater;
  }
}
