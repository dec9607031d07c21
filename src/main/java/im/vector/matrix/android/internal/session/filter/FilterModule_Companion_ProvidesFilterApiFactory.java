/*
 * Exposes the providesFilterApi method of FilterModule.Companion as a Factory for FilterApi. get()
 * takes a Retrofit from the provider and calls the companion's method through the static
 * providesFilterApi helper.
 */
package im.vector.matrix.android.internal.session.filter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FilterModule_Companion_ProvidesFilterApiFactory implements Factory<FilterApi> {
  /**
   * The companion is held directly rather than through a Provider, because the method is called on
   * this one instance.
   */
  private final FilterModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public FilterModule_Companion_ProvidesFilterApiFactory(FilterModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilterApi get() {
    return providesFilterApi(module, retrofitProvider.get());
  }

  public static FilterModule_Companion_ProvidesFilterApiFactory create(
      FilterModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new FilterModule_Companion_ProvidesFilterApiFactory(module, retrofitProvider);
  }

  public static FilterApi providesFilterApi(FilterModule.Companion instance, Retrofit retrofit) {
    // If the module method returns null, this throws an exception carrying the message, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.providesFilterApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
