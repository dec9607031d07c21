/*
 * Supplies an OpenIdAPI to Dagger through the static OpenIdModule.providesOpenIdAPI. Each get()
 * reads a Retrofit from the single stored provider; unlike the companion variant, this class holds
 * no module instance.
 */
package im.vector.matrix.android.internal.session.openid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OpenIdModule_ProvidesOpenIdAPIFactory implements Factory<OpenIdAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public OpenIdModule_ProvidesOpenIdAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpenIdAPI get() {
    return providesOpenIdAPI(retrofitProvider.get());
  }

  public static OpenIdModule_ProvidesOpenIdAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new OpenIdModule_ProvidesOpenIdAPIFactory(retrofitProvider);
  }

  public static OpenIdAPI providesOpenIdAPI(Retrofit retrofit) {
    // If the module method returns null, a NullPointerException carrying this message is raised
    // here instead of null being returned.
    return Preconditions.checkNotNull(OpenIdModule.providesOpenIdAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
