/*
 * Supplies ShieldTrustUpdater objects. get() resolves five providers (EventBus, ComputeTrustTask,
 * TaskExecutor, the session RealmConfiguration and RoomSummaryUpdater) and passes the values
 * through newInstance to the constructor. The providers are stored untouched when the factory is
 * built, so no dependency is created until get() runs, and each get() call constructs a new
 * updater.
 */
package im.vector.matrix.android.internal.crypto.crosssigning;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.room.RoomSummaryUpdater;
import im.vector.matrix.android.internal.task.TaskExecutor;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShieldTrustUpdater_Factory implements Factory<ShieldTrustUpdater> {
  private final Provider<EventBus> eventBusProvider;

  /**
   * Typed on ComputeTrustTask rather than a concrete class, so the updater receives whichever
   * implementation the provider yields.
   */
  private final Provider<ComputeTrustTask> computeTrustTaskProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<RealmConfiguration> sessionRealmConfigurationProvider;

  private final Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider;

  public ShieldTrustUpdater_Factory(Provider<EventBus> eventBusProvider,
      Provider<ComputeTrustTask> computeTrustTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<RealmConfiguration> sessionRealmConfigurationProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.computeTrustTaskProvider = computeTrustTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.sessionRealmConfigurationProvider = sessionRealmConfigurationProvider;
    this.roomSummaryUpdaterProvider = roomSummaryUpdaterProvider;
  }

  @Override
  public ShieldTrustUpdater get() {
    // Each provider is called once, left to right; an exception from one skips the rest and no
    // updater is returned.
    return newInstance(eventBusProvider.get(), computeTrustTaskProvider.get(), taskExecutorProvider.get(), sessionRealmConfigurationProvider.get(), roomSummaryUpdaterProvider.get());
  }

  public static ShieldTrustUpdater_Factory create(Provider<EventBus> eventBusProvider,
      Provider<ComputeTrustTask> computeTrustTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<RealmConfiguration> sessionRealmConfigurationProvider,
      Provider<RoomSummaryUpdater> roomSummaryUpdaterProvider) {
    return new ShieldTrustUpdater_Factory(eventBusProvider, computeTrustTaskProvider, taskExecutorProvider, sessionRealmConfigurationProvider, roomSummaryUpdaterProvider);
  }

  /**
   * Direct construction path for callers already holding the five values, which are forwarded
   * unchanged.
   */
  public static ShieldTrustUpdater newInstance(EventBus eventBus,
      ComputeTrustTask computeTrustTask, TaskExecutor taskExecutor,
      RealmConfiguration sessionRealmConfiguration, RoomSummaryUpdater roomSummaryUpdater) {
    return new ShieldTrustUpdater(eventBus, computeTrustTask, taskExecutor, sessionRealmConfiguration, roomSummaryUpdater);
  }
}
