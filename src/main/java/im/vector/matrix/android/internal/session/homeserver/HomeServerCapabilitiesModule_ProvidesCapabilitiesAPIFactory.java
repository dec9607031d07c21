/*
 * Produces the CapabilitiesAPI binding through the static
 * HomeServerCapabilitiesModule.providesCapabilitiesAPI. It resolves the Retrofit from its provider
 * once per get call and keeps no other state.
 */
package im.vector.matrix.android.internal.session.homeserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory implements Factory<CapabilitiesAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CapabilitiesAPI get() {
    return providesCapabilitiesAPI(retrofitProvider.get());
  }

  public static HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new HomeServerCapabilitiesModule_ProvidesCapabilitiesAPIFactory(retrofitProvider);
  }

  public static CapabilitiesAPI providesCapabilitiesAPI(Retrofit retrofit) {
    // checkNotNull makes a null result fail here with a NullPointerException and the message
    // shown, which keeps the binding non-nullable.
    return Preconditions.checkNotNull(HomeServerCapabilitiesModule.providesCapabilitiesAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
