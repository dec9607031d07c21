/*
 * Supplies TermsAPI objects by calling providesTermsAPI on a held TermsModule.Companion instance,
 * passing a lazily resolved unauthenticated OkHttpClient and a RetrofitFactory. The result is
 * checked for null before it is returned.
 */
package im.vector.matrix.android.internal.session.terms;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.network.RetrofitFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TermsModule_Companion_ProvidesTermsAPIFactory implements Factory<TermsAPI> {
  /**
   * The module object whose method builds the API. It is held and called as an instance rather
   * than reached statically.
   */
  private final TermsModule.Companion module;

  private final Provider<OkHttpClient> unauthenticatedOkHttpClientProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  public TermsModule_Companion_ProvidesTermsAPIFactory(TermsModule.Companion module,
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    this.module = module;
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
  }

  @Override
  public TermsAPI get() {
    // A new Lazy is made on each call, so the client provider is not touched until the module's
    // method calls get() on it. The RetrofitFactory, by contrast, is resolved right away.
    return providesTermsAPI(module, DoubleCheck.lazy(unauthenticatedOkHttpClientProvider), retrofitFactoryProvider.get());
  }

  public static TermsModule_Companion_ProvidesTermsAPIFactory create(
      TermsModule.Companion module,
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider) {
    return new TermsModule_Companion_ProvidesTermsAPIFactory(module, unauthenticatedOkHttpClientProvider, retrofitFactoryProvider);
  }

  public static TermsAPI providesTermsAPI(TermsModule.Companion instance,
      Lazy<OkHttpClient> unauthenticatedOkHttpClient, RetrofitFactory retrofitFactory) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(instance.providesTermsAPI(unauthenticatedOkHttpClient, retrofitFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
