/*
 * Supplies the curl logging interceptor from NetworkModule and throws NullPointerException when
 * the module returns null. The factory has no fields, so it is shared through a lazily initialised
 * holder instance. Each get calls the module again rather than caching the result.
 */
package im.vector.matrix.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.network.interceptors.CurlLoggingInterceptor;

public final class NetworkModule_ProvidesCurlLoggingInterceptorFactory implements Factory<CurlLoggingInterceptor> {
  @Override
  public CurlLoggingInterceptor get() {
    return providesCurlLoggingInterceptor();
  }

  public static NetworkModule_ProvidesCurlLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurlLoggingInterceptor providesCurlLoggingInterceptor() {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.providesCurlLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvidesCurlLoggingInterceptorFactory INSTANCE = new NetworkModule_ProvidesCurlLoggingInterceptorFactory();
  }
}
