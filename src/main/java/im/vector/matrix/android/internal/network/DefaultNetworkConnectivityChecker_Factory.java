/*
 * Supplies DefaultNetworkConnectivityChecker instances to Dagger. The factory keeps one provider
 * for each constructor argument. get() asks all three providers for a value and passes the values
 * to newInstance. create() wraps the providers in a new factory, and newInstance() is the plain
 * constructor call, which can be used without providers.
 */
package im.vector.matrix.android.internal.network;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.session.homeserver.HomeServerPinger;
import im.vector.matrix.android.internal.util.BackgroundDetectionObserver;

import javax.inject.Provider;

public final class DefaultNetworkConnectivityChecker_Factory implements Factory<DefaultNetworkConnectivityChecker> {
  private final Provider<HomeServerPinger> homeServerPingerProvider;

  private final Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider;

  private final Provider<NetworkCallbackStrategy> networkCallbackStrategyProvider;

  public DefaultNetworkConnectivityChecker_Factory(Provider<HomeServerPinger> homeServerPingerProvider, Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider, Provider<NetworkCallbackStrategy> networkCallbackStrategyProvider) {
    this.homeServerPingerProvider = homeServerPingerProvider;
    this.backgroundDetectionObserverProvider = backgroundDetectionObserverProvider;
    this.networkCallbackStrategyProvider = networkCallbackStrategyProvider;
  }

  @Override
  public DefaultNetworkConnectivityChecker get() {
    // Each call asks every provider again and builds a new checker. Whether the pinger, observer
    // and strategy are shared between checkers therefore depends on how their providers are
    // scoped, not on this factory.
    return newInstance(homeServerPingerProvider.get(), backgroundDetectionObserverProvider.get(), networkCallbackStrategyProvider.get());
  }

  public static DefaultNetworkConnectivityChecker_Factory create(Provider<HomeServerPinger> homeServerPingerProvider, Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider, Provider<NetworkCallbackStrategy> networkCallbackStrategyProvider) {
    return new DefaultNetworkConnectivityChecker_Factory(homeServerPingerProvider, backgroundDetectionObserverProvider, networkCallbackStrategyProvider);
  }

  public static DefaultNetworkConnectivityChecker newInstance(HomeServerPinger homeServerPinger, BackgroundDetectionObserver backgroundDetectionObserver, NetworkCallbackStrategy networkCallbackStrategy) {
    return new DefaultNetworkConnectivityChecker(homeServerPinger, backgroundDetectionObserver, networkCallbackStrategy);
  }
}
