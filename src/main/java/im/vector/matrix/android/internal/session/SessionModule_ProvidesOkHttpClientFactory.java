/*
 * Produces the session OkHttpClient from a base OkHttpClient and an AccessTokenProvider. get()
 * resolves both and passes them, in that order, to SessionModule.providesOkHttpClient, rejecting a
 * null result with NullPointerException.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.network.token.AccessTokenProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SessionModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Supplies an input client of the same type as the output. It must come from a different
   * provider than this factory: passing this factory itself would make get() call itself until the
   * stack overflows.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  public SessionModule_ProvidesOkHttpClientFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(okHttpClientProvider.get(), accessTokenProvider.get());
  }

  public static SessionModule_ProvidesOkHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    // A plain constructor call, so each create call returns a new factory and no instance is
    // shared.
    return new SessionModule_ProvidesOkHttpClientFactory(okHttpClientProvider, accessTokenProvider);
  }

  /** Proxies {@link SessionModule#providesOkHttpClient(OkHttpClient, AccessTokenProvider)}. */
  public static OkHttpClient providesOkHttpClient(OkHttpClient okHttpClient,
      AccessTokenProvider accessTokenProvider) {
    return Preconditions.checkNotNull(
        SessionModule.providesOkHttpClient(okHttpClient, accessTokenProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
