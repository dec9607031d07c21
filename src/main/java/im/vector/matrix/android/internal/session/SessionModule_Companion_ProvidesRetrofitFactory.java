/*
 * Supplies the session's Retrofit instance by giving the companion module's providesRetrofit an
 * OkHttpClient, the SessionParams and a RetrofitFactory. The OkHttpClient is passed as a dagger
 * Lazy rather than as a value, so the client is built only if the module calls get() on it, while
 * SessionParams and RetrofitFactory are resolved eagerly.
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

public final class SessionModule_Companion_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final SessionModule.Companion module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SessionParams> sessionParamsProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public SessionModule_Companion_ProvidesRetrofitFactory(SessionModule.Companion module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SessionParams> sessionParamsProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sessionParamsProvider = sessionParamsProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // DoubleCheck.lazy wraps the provider so that the first get() on the Lazy creates the client
    // and later calls on that same Lazy return the same instance. A fresh Lazy is made on every
    // call to this get(), so that reuse holds only within one Retrofit build.
    return providesRetrofit(module, DoubleCheck.lazy(okHttpClientProvider), sessionParamsProvider.get(), retrofitFactoryProvider.get());
  }

  public static SessionModule_Companion_ProvidesRetrofitFactory create(SessionModule.Companion module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SessionParams> sessionParamsProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new SessionModule_Companion_ProvidesRetrofitFactory(module, okHttpClientProvider, sessionParamsProvider, retrofitFactoryProvider);
  }

  public static Retrofit providesRetrofit(SessionModule.Companion instance,
      Lazy<OkHttpClient> okHttpClient, SessionParams sessionParams,
      RetrofitFactory retrofitFactory) {
    return Preconditions.checkNotNull(instance.providesRetrofit(okHttpClient, sessionParams, retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
