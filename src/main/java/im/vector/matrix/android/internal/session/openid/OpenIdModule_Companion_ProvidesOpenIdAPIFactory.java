/*
 * Supplies an OpenIdAPI to Dagger by calling providesOpenIdAPI on a held OpenIdModule.Companion
 * instance. Each get() takes a fresh value from the Retrofit provider and passes it to that
 * method.
 */
package im.vector.matrix.android.internal.session.openid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OpenIdModule_Companion_ProvidesOpenIdAPIFactory implements Factory<OpenIdAPI> {
  private final OpenIdModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public OpenIdModule_Companion_ProvidesOpenIdAPIFactory(OpenIdModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpenIdAPI get() {
    return providesOpenIdAPI(module, retrofitProvider.get());
  }

  public static OpenIdModule_Companion_ProvidesOpenIdAPIFactory create(
      OpenIdModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new OpenIdModule_Companion_ProvidesOpenIdAPIFactory(module, retrofitProvider);
  }

  public static OpenIdAPI providesOpenIdAPI(OpenIdModule.Companion instance, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so a null API is never handed to an injection site.
    return Preconditions.checkNotNull(instance.providesOpenIdAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
