/*
 * Builds the session Retrofit from an OkHttpClient, the SessionParams and a RetrofitFactory by
 * calling SessionModule.providesRetrofit, and rejects a null result. get() resolves SessionParams
 * and RetrofitFactory eagerly. The client is passed as a Lazy, so resolving it is deferred to the
 * module method.
 */
package im.vector.matrix.android.internal.session;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.auth.data.SessionParams;
import im.vector.matrix.android.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SessionModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionParams> sessionParamsProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public SessionModule_ProvidesRetrofitFactory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionParams> sessionParamsProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionParamsProvider = sessionParamsProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy wraps the client provider in a new Lazy on each call. That Lazy asks the
    // provider at most once, on its first get(), and then returns the same client, so no client is
    // resolved unless the module method asks for it.
    return providesRetrofit(
        DoubleCheck.lazy(okHttpClientProvider),
        sessionParamsProvider.get(),
        retrofitFactoryProvider.get());
  }

  public static SessionModule_ProvidesRetrofitFactory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SessionParams> sessionParamsProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new SessionModule_ProvidesRetrofitFactory(
        okHttpClientProvider, sessionParamsProvider, retrofitFactoryProvider);
  }

  /**
   * Proxies {@link SessionModule#providesRetrofit(Lazy, SessionParams, RetrofitFactory)}.
   */
  public static Retrofit providesRetrofit(
      Lazy<OkHttpClient> okHttpClient, SessionParams sessionParams, RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(
        SessionModule.providesRetrofit(okHttpClient, sessionParams, retrofitFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
