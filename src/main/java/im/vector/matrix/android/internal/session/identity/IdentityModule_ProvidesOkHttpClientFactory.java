/*
 * Supplies an OkHttpClient through dependency injection. On each get it pulls a base client and an
 * AccessTokenProvider from their providers and hands both to IdentityModule.providesOkHttpClient.
 * The result is checked for null, so a null return fails when the client is injected rather than
 * later.
 */
package im.vector.matrix.android.internal.session.identity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.network.token.AccessTokenProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class IdentityModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  public IdentityModule_ProvidesOkHttpClientFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are queried again on every call and nothing is cached here, so any reuse of a
    // client comes from how those providers are scoped.
    return providesOkHttpClient(okHttpClientProvider.get(), accessTokenProvider.get());
  }

  public static IdentityModule_ProvidesOkHttpClientFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    return new IdentityModule_ProvidesOkHttpClientFactory(okHttpClientProvider, accessTokenProvider);
  }

  public static OkHttpClient providesOkHttpClient(OkHttpClient okHttpClient,
      AccessTokenProvider accessTokenProvider) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(IdentityModule.providesOkHttpClient(okHttpClient, accessTokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
