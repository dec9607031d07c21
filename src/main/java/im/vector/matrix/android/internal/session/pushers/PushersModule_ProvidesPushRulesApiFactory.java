/*
 * Supplies PushRulesApi by passing a Retrofit from a provider to the static
 * PushersModule.providesPushRulesApi. Unlike the companion variant, no module instance is held,
 * because the call is static.
 */
package im.vector.matrix.android.internal.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushersModule_ProvidesPushRulesApiFactory implements Factory<PushRulesApi> {
  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_ProvidesPushRulesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushRulesApi get() {
    // The Retrofit provider is read again on each call, so the module method runs once per call.
    return providesPushRulesApi(retrofitProvider.get());
  }

  public static PushersModule_ProvidesPushRulesApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PushersModule_ProvidesPushRulesApiFactory(retrofitProvider);
  }

  public static PushRulesApi providesPushRulesApi(Retrofit retrofit) {
    // A null result from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(PushersModule.providesPushRulesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
