/*
 * Builds a NetworkConnectivityChecker for Dagger from an Android Context and a
 * BackgroundDetectionObserver. The constructor only stores the two providers. get() resolves both
 * on each call and passes them to newInstance, which calls the checker constructor directly. The
 * static create and newInstance let callers build the factory, or the checker itself, without
 * going through get().
 */
package im.vector.matrix.android.internal.network;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.util.BackgroundDetectionObserver;

import javax.inject.Provider;

public final class NetworkConnectivityChecker_Factory implements Factory<NetworkConnectivityChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider;

  public NetworkConnectivityChecker_Factory(Provider<Context> contextProvider,
      Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider) {
    this.contextProvider = contextProvider;
    this.backgroundDetectionObserverProvider = backgroundDetectionObserverProvider;
  }

  @Override
  public NetworkConnectivityChecker get() {
    // Context is resolved before the observer, and each call builds a separate checker.
    return newInstance(contextProvider.get(), backgroundDetectionObserverProvider.get());
  }

  public static NetworkConnectivityChecker_Factory create(Provider<Context> contextProvider,
      Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider) {
    return new NetworkConnectivityChecker_Factory(contextProvider, backgroundDetectionObserverProvider);
  }

  public static NetworkConnectivityChecker newInstance(Context context,
      BackgroundDetectionObserver backgroundDetectionObserver) {
    return new NetworkConnectivityChecker(context, backgroundDetectionObserver);
  }
}
