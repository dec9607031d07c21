/*
 * Creates a GossipingWorkManager on each get() from a WorkManagerProvider obtained through the
 * injected provider; create() and newInstance() let callers build the factory or the manager
 * directly.
 */
package im.vector.matrix.android.internal.crypto;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.di.WorkManagerProvider;

import javax.inject.Provider;

public final class GossipingWorkManager_Factory implements Factory<GossipingWorkManager> {
  /**
   * The field holds a Provider of WorkManagerProvider and is called only in get(), once per
   * manager.
   */
  private final Provider<WorkManagerProvider> workManagerProvider;

  public GossipingWorkManager_Factory(Provider<WorkManagerProvider> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public GossipingWorkManager get() {
    return newInstance(workManagerProvider.get());
  }

  public static GossipingWorkManager_Factory create(
      Provider<WorkManagerProvider> workManagerProvider) {
    return new GossipingWorkManager_Factory(workManagerProvider);
  }

  public static GossipingWorkManager newInstance(WorkManagerProvider workManagerProvider) {
    return new GossipingWorkManager(workManagerProvider);
  }
}
