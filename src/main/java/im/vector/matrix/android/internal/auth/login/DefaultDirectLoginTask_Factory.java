/*
 * Supplies DefaultDirectLoginTask objects to the dependency graph from three providers: an
 * OkHttpClient, a RetrofitFactory and a SessionCreator. The RetrofitFactory and SessionCreator are
 * resolved at once, while the client is passed on as a Dagger Lazy, so building the task does not
 * build the HTTP client.
 */
package im.vector.matrix.android.internal.auth.login;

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
    // DoubleCheck.lazy wraps the provider so that the client is fetched on the first Lazy.get()
    // and then cached by that Lazy; each call here makes a new Lazy, so separate tasks do not
    // share that cache.
    return newInstance(DoubleCheck.lazy(okHttpClientProvider), retrofitFactoryProvider.get(), sessionCreatorProvider.get());
  }

  public static DefaultDirectLoginTask_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<SessionCreator> sessionCreatorProvider) {
    return new DefaultDirectLoginTask_Factory(okHttpClientProvider, retrofitFactoryProvider, sessionCreatorProvider);
  }

  /**
   * Takes the Lazy as given, so a caller outside injection must provide its own Lazy wrapper
   * around the client.
   */
  public static DefaultDirectLoginTask newInstance(Lazy<OkHttpClient> okHttpClient,
      RetrofitFactory retrofitFactory, SessionCreator sessionCreator) {
    return new DefaultDirectLoginTask(okHttpClient, retrofitFactory, sessionCreator);
  }
}
