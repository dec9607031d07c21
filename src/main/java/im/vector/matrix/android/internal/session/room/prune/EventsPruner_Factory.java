/*
 * Builds EventsPruner objects from a RealmConfiguration and a PruneEventTask, each resolved from
 * its own provider when get is called. The pruner receives whatever object the PruneEventTask
 * provider yields, so which implementation it uses is decided by that binding and not here. The
 * static create keeps the providers, and newInstance builds a pruner from values directly.
 */
package im.vector.matrix.android.internal.session.room.prune;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class EventsPruner_Factory implements Factory<EventsPruner> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<PruneEventTask> pruneEventTaskProvider;

  public EventsPruner_Factory(Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<PruneEventTask> pruneEventTaskProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.pruneEventTaskProvider = pruneEventTaskProvider;
  }

  @Override
  public EventsPruner get() {
    // The realm configuration is resolved before the prune task. If the first provider throws, the
    // second is never called and no pruner is made.
    return newInstance(realmConfigurationProvider.get(), pruneEventTaskProvider.get());
  }

  public static EventsPruner_Factory create(Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<PruneEventTask> pruneEventTaskProvider) {
    return new EventsPruner_Factory(realmConfigurationProvider, pruneEventTaskProvider);
  }

  public static EventsPruner newInstance(RealmConfiguration realmConfiguration,
      PruneEventTask pruneEventTask) {
    return new EventsPruner(realmConfiguration, pruneEventTask);
  }
}
