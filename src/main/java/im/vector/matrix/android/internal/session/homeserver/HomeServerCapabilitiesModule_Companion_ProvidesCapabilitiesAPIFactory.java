/*
 * Produces the CapabilitiesAPI binding by calling providesCapabilitiesAPI on a held
 * HomeServerCapabilitiesModule.Companion. It passes in the Retrofit that its provider returns at
 * each get. The same API type is also offered by the static-method factory in this package, which
 * reaches the module without an instance.
 */
package im.vector.matrix.android.internal.session.homeserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeServerCapabilitiesModule_Companion_ProvidesCapabilitiesAPIFactory implements Factory<CapabilitiesAPI> {
  /**
   * Held as a plain instance, not a provider, so the same companion object serves every get call.
   */
  private final HomeServerCapabilitiesModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeServerCapabilitiesModule_Companion_ProvidesCapabilitiesAPIFactory(
      HomeServerCapabilitiesModule.Companion module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CapabilitiesAPI get() {
    return providesCapabilitiesAPI(module, retrofitProvider.get());
  }

  public static HomeServerCapabilitiesModule_Companion_ProvidesCapabilitiesAPIFactory create(
      HomeServerCapabilitiesModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new HomeServerCapabilitiesModule_Companion_ProvidesCapabilitiesAPIFactory(module, retrofitProvider);
  }

  public static CapabilitiesAPI providesCapabilitiesAPI(HomeServerCapabilitiesModule.Companion instance,
      Retrofit retrofit) {
    // A null from the module method raises a NullPointerException with this message instead of
    // handing null to HomeServerPinger or any other consumer.
    return Preconditions.checkNotNull(instance.providesCapabilitiesAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
