/*
 * Supplies a ProfileAPI to Dagger by calling providesProfileAPI on a held ProfileModule.Companion
 * instance. A Retrofit is taken from the provider on each get() and passed to that method.
 */
package im.vector.matrix.android.internal.session.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileModule_Companion_ProvidesProfileAPIFactory implements Factory<ProfileAPI> {
  private final ProfileModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public ProfileModule_Companion_ProvidesProfileAPIFactory(ProfileModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileAPI get() {
    return providesProfileAPI(module, retrofitProvider.get());
  }

  public static ProfileModule_Companion_ProvidesProfileAPIFactory create(
      ProfileModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new ProfileModule_Companion_ProvidesProfileAPIFactory(module, retrofitProvider);
  }

  public static ProfileAPI providesProfileAPI(ProfileModule.Companion instance,
      Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message when the module method returns
    // null, so callers of get() never receive a null ProfileAPI.
    return Preconditions.checkNotNull(instance.providesProfileAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
