/*
 * Supplies a ProfileAPI to Dagger through the static ProfileModule.providesProfileAPI. Each get()
 * reads a Retrofit from the single provider; no module instance is held.
 */
package im.vector.matrix.android.internal.session.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileModule_ProvidesProfileAPIFactory implements Factory<ProfileAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public ProfileModule_ProvidesProfileAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileAPI get() {
    return providesProfileAPI(retrofitProvider.get());
  }

  public static ProfileModule_ProvidesProfileAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProfileModule_ProvidesProfileAPIFactory(retrofitProvider);
  }

  public static ProfileAPI providesProfileAPI(Retrofit retrofit) {
    // A null result from the module method triggers a NullPointerException carrying this message
    // instead of being returned.
    return Preconditions.checkNotNull(ProfileModule.providesProfileAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
