/*
 * Wraps the static FilterModule.providesFilterApi method as a Factory for FilterApi. Each get()
 * takes the Retrofit argument from the stored provider.
 */
package im.vector.matrix.android.internal.session.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FilterModule_ProvidesFilterApiFactory implements Factory<FilterApi> {
  private final Provider<Retrofit> retrofitProvider;

  public FilterModule_ProvidesFilterApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterApi get() {
    return providesFilterApi(retrofitProvider.get());
  }

  public static FilterModule_ProvidesFilterApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FilterModule_ProvidesFilterApiFactory(retrofitProvider);
  }

  public static FilterApi providesFilterApi(Retrofit retrofit) {
    // No module instance is needed, unlike the companion variant. A null result is rejected with
    // an exception rather than returned.
    return Preconditions.checkNotNull(FilterModule.providesFilterApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
