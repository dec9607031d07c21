/*
 * Builds SyncThread objects by pulling a SyncTask, a NetworkConnectivityChecker and a
 * BackgroundDetectionObserver from three providers and passing them to the SyncThread constructor.
 * The providers are fixed at construction and nothing is cached here, so each get() yields a new
 * SyncThread.
 */
package im.vector.matrix.android.internal.session.sync.job;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.network.NetworkConnectivityChecker;
import im.vector.matrix.android.internal.session.sync.SyncTask;
import im.vector.matrix.android.internal.util.BackgroundDetectionObserver;

import javax.inject.Provider;

public final class SyncThread_Factory implements Factory<SyncThread> {
  private final Provider<SyncTask> syncTaskProvider;

  private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  private final Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider;

  public SyncThread_Factory(Provider<SyncTask> syncTaskProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider) {
    this.syncTaskProvider = syncTaskProvider;
    this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
    this.backgroundDetectionObserverProvider = backgroundDetectionObserverProvider;
  }

  @Override
  public SyncThread get() {
    // Arguments are evaluated left to right, so the providers are asked in this order, once each
    // per call. If one throws, the later ones are not asked and no SyncThread is made.
    return newInstance(
        syncTaskProvider.get(),
        networkConnectivityCheckerProvider.get(),
        backgroundDetectionObserverProvider.get());
  }

  public static SyncThread_Factory create(
      Provider<SyncTask> syncTaskProvider,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider,
      Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider) {
    return new SyncThread_Factory(syncTaskProvider, networkConnectivityCheckerProvider, backgroundDetectionObserverProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a SyncThread without going
   * through any provider.
   */
  public static SyncThread newInstance(SyncTask syncTask, NetworkConnectivityChecker networkConnectivityChecker, BackgroundDetectionObserver backgroundDetectionObserver) {
    return new SyncThread(syncTask, networkConnectivityChecker, backgroundDetectionObserver);
  }
}
