/*
 * Supplies the PushRulesApi binding by asking the PushersModule companion object to create it from
 * a Retrofit taken from a provider. get reads the Retrofit provider on each call and delegates to
 * the static providesPushRulesApi, which rejects a null result.
 */
package im.vector.matrix.android.internal.session.pushers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PushersModule_Companion_ProvidesPushRulesApiFactory implements Factory<PushRulesApi> {
  /**
   * The companion instance is held for the object's lifetime and is used as the receiver of every
   * providesPushRulesApi call.
   */
  private final PushersModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public PushersModule_Companion_ProvidesPushRulesApiFactory(PushersModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushRulesApi get() {
    return providesPushRulesApi(module, retrofitProvider.get());
  }

  public static PushersModule_Companion_ProvidesPushRulesApiFactory create(
      PushersModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new PushersModule_Companion_ProvidesPushRulesApiFactory(module, retrofitProvider);
  }

  public static PushRulesApi providesPushRulesApi(PushersModule.Companion instance,
      Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null API never reaches a consumer.
    return Preconditions.checkNotNull(instance.providesPushRulesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
