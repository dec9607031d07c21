/*
 * Produces an OkHttpClient by delegating to providesOkHttpClient on an IdentityModule.Companion
 * instance, passing it a base OkHttpClient and an AccessTokenProvider. The factory keeps the
 * companion instance and the two providers. Each get() resolves both providers, then calls the
 * static helper, which invokes the companion method and throws if it returns null.
 */
package im.vector.matrix.android.internal.session.identity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.network.token.AccessTokenProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class IdentityModule_Companion_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final IdentityModule.Companion module;

  /**
   * Supplies the base client that the companion method takes as input; the returned client comes
   * from that method, not directly from this provider.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  public IdentityModule_Companion_ProvidesOkHttpClientFactory(IdentityModule.Companion module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are resolved on each call, so the companion method runs again every time
    // get() is called.
    return providesOkHttpClient(module, okHttpClientProvider.get(), accessTokenProvider.get());
  }

  public static IdentityModule_Companion_ProvidesOkHttpClientFactory create(
      IdentityModule.Companion module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    return new IdentityModule_Companion_ProvidesOkHttpClientFactory(module, okHttpClientProvider, accessTokenProvider);
  }

  public static OkHttpClient providesOkHttpClient(IdentityModule.Companion instance,
      OkHttpClient okHttpClient, AccessTokenProvider accessTokenProvider) {
    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // companion method returns null.
    return Preconditions.checkNotNull(instance.providesOkHttpClient(okHttpClient, accessTokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
