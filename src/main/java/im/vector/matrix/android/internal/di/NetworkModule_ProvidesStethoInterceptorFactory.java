/*
 * Supplies StethoInterceptor through NetworkModule.providesStethoInterceptor and checks the result
 * for null.
 */
package im.vector.matrix.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.facebook.stetho.okhttp3.StethoInterceptor;

public final class NetworkModule_ProvidesStethoInterceptorFactory implements Factory<StethoInterceptor> {
  @Override
  public StethoInterceptor get() {
    // Each get builds a new StethoInterceptor, since the module constructs one per call.
    return providesStethoInterceptor();
  }

  public static NetworkModule_ProvidesStethoInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StethoInterceptor providesStethoInterceptor() {
    return Preconditions.checkNotNull(NetworkModule.INSTANCE.providesStethoInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * The factory holds no state, so this one instance is shared by all create calls.
     */
    private static final NetworkModule_ProvidesStethoInterceptorFactory INSTANCE = new NetworkModule_ProvidesStethoInterceptorFactory();
  }
}
