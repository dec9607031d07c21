/*
 * Supplies the session's OkHttpClient by passing a base OkHttpClient and an AccessTokenProvider,
 * both fetched from providers, to the companion module's providesOkHttpClient. The output and the
 * first input share the type OkHttpClient. If okHttpClientProvider were this factory itself, get()
 * would call itself without end, so the base client must come from a different provider.
 */
package im.vector.matrix.android.internal.session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.network.token.AccessTokenProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SessionModule_Companion_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SessionModule.Companion module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccessTokenProvider> accessTokenProvider;

  public SessionModule_Companion_ProvidesOkHttpClientFactory(SessionModule.Companion module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AccessTokenProvider> accessTokenProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are resolved eagerly before the module is called: the base client first,
    // then the token provider.
    return providesOkHttpClient(module, okHttpClientProvider.get(), accessTokenProvider.get());
  }

  public static SessionModule_Companion_ProvidesOkHttpClientFactory create(
      SessionModule.Companion module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccessTokenProvider> accessTokenProvider) {
    return new SessionModule_Companion_ProvidesOkHttpClientFactory(module, okHttpClientProvider, accessTokenProvider);
  }

  public static OkHttpClient providesOkHttpClient(SessionModule.Companion instance,
      OkHttpClient okHttpClient, AccessTokenProvider accessTokenProvider) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient(okHttpClient, accessTokenProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
