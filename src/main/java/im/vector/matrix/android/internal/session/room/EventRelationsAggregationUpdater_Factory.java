/*
 * Builds EventRelationsAggregationUpdater instances for Dagger from three providers: a Realm
 * configuration, a user id string and an aggregation task. get() pulls one value from each
 * provider on every call and passes them through newInstance, so the factory itself keeps no
 * updater. Whether results share state depends on how the providers passed to create are bound.
 */
package im.vector.matrix.android.internal.session.room;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class EventRelationsAggregationUpdater_Factory implements Factory<EventRelationsAggregationUpdater> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<String> userIdProvider;

  private final Provider<EventRelationsAggregationTask> taskProvider;

  public EventRelationsAggregationUpdater_Factory(Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<String> userIdProvider, Provider<EventRelationsAggregationTask> taskProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.userIdProvider = userIdProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public EventRelationsAggregationUpdater get() {
    // Providers are read in constructor-argument order, and each call yields a new updater.
    return newInstance(realmConfigurationProvider.get(), userIdProvider.get(), taskProvider.get());
  }

  public static EventRelationsAggregationUpdater_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider, Provider<String> userIdProvider,
      Provider<EventRelationsAggregationTask> taskProvider) {
    return new EventRelationsAggregationUpdater_Factory(realmConfigurationProvider, userIdProvider, taskProvider);
  }

  public static EventRelationsAggregationUpdater newInstance(RealmConfiguration realmConfiguration,
      String userId, EventRelationsAggregationTask task) {
    return new EventRelationsAggregationUpdater(realmConfiguration, userId, task);
  }
}
