/*
 * Supplies the PushersAPI binding by calling the PushersModule companion's providesPushersAPI with
 * a Retrofit from a provider. get reads that provider on every call and delegates to the static
 * method below, which refuses a null result.
 */
package im.vector.matrix.android.internal.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushersModule_Companion_ProvidesPushersAPIFactory implements Factory<PushersAPI> {
  private final PushersModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_Companion_ProvidesPushersAPIFactory(PushersModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushersAPI get() {
    // Every call obtains a Retrofit and asks the module again; reuse of one API object depends on
    // how this factory is scoped.
    return providesPushersAPI(module, retrofitProvider.get());
  }

  public static PushersModule_Companion_ProvidesPushersAPIFactory create(
      PushersModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new PushersModule_Companion_ProvidesPushersAPIFactory(module, retrofitProvider);
  }

  public static PushersAPI providesPushersAPI(PushersModule.Companion instance, Retrofit retrofit) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.providesPushersAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
