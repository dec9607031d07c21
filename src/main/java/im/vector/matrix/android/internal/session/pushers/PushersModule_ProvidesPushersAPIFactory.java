/*
 * Supplies PushersAPI by passing a Retrofit from a provider to the static
 * PushersModule.providesPushersAPI. No module instance is needed because the call is made on the
 * class itself.
 */
package im.vector.matrix.android.internal.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushersModule_ProvidesPushersAPIFactory implements Factory<PushersAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_ProvidesPushersAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushersAPI get() {
    // Each call reads the Retrofit provider and invokes the module method again.
    return providesPushersAPI(retrofitProvider.get());
  }

  public static PushersModule_ProvidesPushersAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushersModule_ProvidesPushersAPIFactory(retrofitProvider);
  }

  public static PushersAPI providesPushersAPI(Retrofit retrofit) {
    // Throws a NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(PushersModule.providesPushersAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
