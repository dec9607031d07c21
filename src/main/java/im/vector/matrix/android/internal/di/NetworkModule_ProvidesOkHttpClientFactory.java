/*
 * Builds an OkHttpClient from the Matrix configuration and six interceptors by handing them to
 * NetworkModule.providesOkHttpClient. The constructor stores seven Providers, and get resolves
 * every one of them before calling the static builder. As a result, each get can yield a separate
 * client unless the caller memoizes it, as the component does with DoubleCheck. The static method
 * can also be called directly with ready-made arguments.
 */
package im.vector.matrix.android.internal.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.MatrixConfiguration;
import im.vector.matrix.android.internal.network.TimeOutInterceptor;
import im.vector.matrix.android.internal.network.UserAgentInterceptor;
import im.vector.matrix.android.internal.network.interceptors.CurlLoggingInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import okreplay.OkReplayInterceptor;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Providers are held instead of values, so nothing is resolved until get, and the client and its
   * interceptors are created on first demand.
   */
  private final Provider<MatrixConfiguration> matrixConfigurationProvider;

  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  private final Provider<TimeOutInterceptor> timeoutInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<CurlLoggingInterceptor> curlLoggingInterceptorProvider;

  private final Provider<OkReplayInterceptor> okReplayInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(
      Provider<MatrixConfiguration> matrixConfigurationProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<TimeOutInterceptor> timeoutInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<CurlLoggingInterceptor> curlLoggingInterceptorProvider,
      Provider<OkReplayInterceptor> okReplayInterceptorProvider) {
    this.matrixConfigurationProvider = matrixConfigurationProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
    this.timeoutInterceptorProvider = timeoutInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.curlLoggingInterceptorProvider = curlLoggingInterceptorProvider;
    this.okReplayInterceptorProvider = okReplayInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the Provider.get calls left to right in parameter order, so interceptors are
    // created in argument-list order; a provider that throws stops the client from being built.
    return providesOkHttpClient(matrixConfigurationProvider.get(), stethoInterceptorProvider.get(), timeoutInterceptorProvider.get(), userAgentInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), curlLoggingInterceptorProvider.get(), okReplayInterceptorProvider.get());
  }

  /**
   * Mirrors the constructor. The component passes its configuration and user-agent providers here,
   * along with factories for the other interceptors.
   */
  public static NetworkModule_ProvidesOkHttpClientFactory create(
      Provider<MatrixConfiguration> matrixConfigurationProvider,
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<TimeOutInterceptor> timeoutInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<CurlLoggingInterceptor> curlLoggingInterceptorProvider,
      Provider<OkReplayInterceptor> okReplayInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(matrixConfigurationProvider, stethoInterceptorProvider, timeoutInterceptorProvider, userAgentInterceptorProvider, httpLoggingInterceptorProvider, curlLoggingInterceptorProvider, okReplayInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(MatrixConfiguration matrixConfiguration,
      StethoInterceptor stethoInterceptor, TimeOutInterceptor timeoutInterceptor,
      UserAgentInterceptor userAgentInterceptor, HttpLoggingInterceptor httpLoggingInterceptor,
      CurlLoggingInterceptor curlLoggingInterceptor, OkReplayInterceptor okReplayInterceptor) {
    // Argument order must match NetworkModule.providesOkHttpClient exactly. A null client from the
    // module becomes a NullPointerException with this message instead of reaching callers.
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.providesOkHttpClient(matrixConfiguration, stethoInterceptor, timeoutInterceptor, userAgentInterceptor, httpLoggingInterceptor, curlLoggingInterceptor, okReplayInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
