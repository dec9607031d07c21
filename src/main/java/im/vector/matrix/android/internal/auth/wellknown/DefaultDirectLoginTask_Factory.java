/*
 * Builds DefaultDirectLoginTask objects for Dagger from three held providers: one for an
 * OkHttpClient, one for a RetrofitFactory and one for a SessionCreator. Each get call resolves the
 * providers and passes the results to newInstance, the only place the constructor is invoked. The
 * static create method is another way to build this factory.
 */
package im.vector.matrix.android.internal.auth.wellknown;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import im.vector.matrix.android.internal.auth.SessionCreator;
import im.vector.matrix.android.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DefaultDirectLoginTask_Factory implements Factory<DefaultDirectLoginTask> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<SessionCreator> sessionCreatorProvider;

  public DefaultDirectLoginTask_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<SessionCreator> sessionCreatorProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.sessionCreatorProvider = sessionCreatorProvider;
  }

  @Override
  public DefaultDirectLoginTask get() {
    // The OkHttpClient provider is wrapped in a memoizing Lazy. The client is fetched only when
    // the task first reads it and is reused after that, while the other two dependencies are
    // fetched now, on every get call.
    return newInstance(
        DoubleCheck.lazy(okHttpClientProvider),
        retrofitFactoryProvider.get(),
        sessionCreatorProvider.get());
  }

  public static DefaultDirectLoginTask_Factory create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<SessionCreator> sessionCreatorProvider) {
    return new DefaultDirectLoginTask_Factory(
        okHttpClientProvider, retrofitFactoryProvider, sessionCreatorProvider);
  }

  public static DefaultDirectLoginTask newInstance(Lazy<OkHttpClient> okHttpClient,
      RetrofitFactory retrofitFactory, SessionCreator sessionCreator) {
    return new DefaultDirectLoginTask(okHttpClient, retrofitFactory, sessionCreator);
  }
}
