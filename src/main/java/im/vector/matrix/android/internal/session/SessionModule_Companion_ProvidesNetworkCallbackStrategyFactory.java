/*
 * Supplies a NetworkCallbackStrategy by letting the companion module choose between a fallback and
 * a preferred strategy. Unlike the other companion factories here, it passes the two providers
 * themselves into providesNetworkCallbackStrategy, not their values. Building each candidate
 * strategy is left to the module, so a strategy object is created only if the module calls get()
 * on its provider.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.network.FallbackNetworkCallbackStrategy;
import im.vector.matrix.android.internal.network.NetworkCallbackStrategy;
import im.vector.matrix.android.internal.network.PreferredNetworkCallbackStrategy;

import javax.inject.Provider;

public final class SessionModule_Companion_ProvidesNetworkCallbackStrategyFactory implements Factory<NetworkCallbackStrategy> {
  private final SessionModule.Companion module;

  private final Provider<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider;

  private final Provider<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider;

  public SessionModule_Companion_ProvidesNetworkCallbackStrategyFactory(
      SessionModule.Companion module,
      Provider<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider,
      Provider<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider) {
    this.module = module;
    this.fallbackNetworkCallbackStrategyProvider = fallbackNetworkCallbackStrategyProvider;
    this.preferredNetworkCallbackStrategyProvider = preferredNetworkCallbackStrategyProvider;
  }

  @Override
  public NetworkCallbackStrategy get() {
    // Neither provider is resolved at this point; both are forwarded untouched, so this get() does
    // not by itself build either strategy.
    return providesNetworkCallbackStrategy(module, fallbackNetworkCallbackStrategyProvider, preferredNetworkCallbackStrategyProvider);
  }

  public static SessionModule_Companion_ProvidesNetworkCallbackStrategyFactory create(
      SessionModule.Companion module,
      Provider<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider,
      Provider<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider) {
    return new SessionModule_Companion_ProvidesNetworkCallbackStrategyFactory(module, fallbackNetworkCallbackStrategyProvider, preferredNetworkCallbackStrategyProvider);
  }

  public static NetworkCallbackStrategy providesNetworkCallbackStrategy(
      SessionModule.Companion instance,
      Provider<FallbackNetworkCallbackStrategy> fallbackNetworkCallbackStrategyProvider,
      Provider<PreferredNetworkCallbackStrategy> preferredNetworkCallbackStrategyProvider) {
    // Whichever strategy the module returns is checked for null, and a null raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesNetworkCallbackStrategy(fallbackNetworkCallbackStrategyProvider, preferredNetworkCallbackStrategyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
