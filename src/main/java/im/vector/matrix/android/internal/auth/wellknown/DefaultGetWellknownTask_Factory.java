/*
 * Supplies DefaultGetWellknownTask objects to Dagger from a provider of OkHttpClient and a
 * provider of RetrofitFactory. The get method resolves both providers, and newInstance calls the
 * constructor.
 */
package im.vector.matrix.android.internal.auth.wellknown;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import im.vector.matrix.android.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultGetWellknownTask_Factory implements Factory<DefaultGetWellknownTask> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public DefaultGetWellknownTask_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public DefaultGetWellknownTask get() {
    // A new Lazy is made on each get call, so each task defers and caches its own OkHttpClient
    // lookup, while the RetrofitFactory is fetched eagerly.
    return newInstance(DoubleCheck.lazy(okHttpClientProvider), retrofitFactoryProvider.get());
  }

  public static DefaultGetWellknownTask_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new DefaultGetWellknownTask_Factory(okHttpClientProvider, retrofitFactoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a task without going through providers.
   */
  public static DefaultGetWellknownTask newInstance(Lazy<OkHttpClient> okHttpClient,
      RetrofitFactory retrofitFactory) {
    return new DefaultGetWellknownTask(okHttpClient, retrofitFactory);
  }
}
