/*
 * Picks the NetworkCallbackStrategy. It hands the fallback and preferred strategy providers,
 * unresolved, to SessionModule.providesNetworkCallbackStrategy and returns its non-null result.
 * get() calls get() on neither provider, so building either strategy is left to the module method.
 * A null result throws NullPointerException.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.network.FallbackNetworkCallbackStrategy;
import im.vector.matrix.android.internal.network.NetworkCallbackStrategy;
import im.vector.matrix.android.internal.network.PreferredNetworkCallbackStrategy;

import javax.inject.Provider;

public final class SessionModule_ProvidesNetworkCallbackStrategyFactory implements Factory<NetworkCallbackStrategy> {
  /**
   * Kept and passed on as a Provider rather than an instance. Resolving it here would build a
   * fallback strategy on every get(), whether or not the module method uses it.
   */
  private final Provider<FallbackNetworkCallbackStrategy>
      fallbackNetworkCallbackStrategyProvider;

  private final Provider<PreferredNetworkCallbackStrategy>
      preferredNetworkCallbackStrategyProvider;

  public SessionModule_ProvidesNetworkCallbackStrategyFactory(
      Provider<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider,
      Provider<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider) {
    this.fallbackNetworkCallbackStrategyProvider = fallbackNetworkCallbackStrategyProvider;
    this.preferredNetworkCallbackStrategyProvider = preferredNetworkCallbackStrategyProvider;
  }

  @Override
  public NetworkCallbackStrategy get() {
    // The providers themselves are forwarded, fallback first and preferred second, matching the
    // module method's parameter order. Swapping the two constructor arguments would not compile,
    // because their types differ.
    return providesNetworkCallbackStrategy(
        fallbackNetworkCallbackStrategyProvider, preferredNetworkCallbackStrategyProvider);
  }

  public static SessionModule_ProvidesNetworkCallbackStrategyFactory create(
      Provider<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider,
      Provider<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider) {
    return new SessionModule_ProvidesNetworkCallbackStrategyFactory(
        fallbackNetworkCallbackStrategyProvider, preferredNetworkCallbackStrategyProvider);
  }

  /**
   * Proxies {@link SessionModule#providesNetworkCallbackStrategy(Provider, Provider)}.
   */
  public static NetworkCallbackStrategy providesNetworkCallbackStrategy(
      Provider<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider,
      Provider<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider) {
    return Preconditions.checkNotNull(
        SessionModule.providesNetworkCallbackStrategy(
            fallbackNetworkCallbackStrategyProvider, preferredNetworkCallbackStrategyProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
