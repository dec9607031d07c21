/*
 * Supplies the SearchUserAPI binding through the static UserModule.providesSearchUserAPI, so
 * unlike the companion variant it needs no module object. Each get() fetches a Retrofit from the
 * provider and forwards it.
 */
package im.vector.matrix.android.internal.session.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserModule_ProvidesSearchUserAPIFactory implements Factory<SearchUserAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvidesSearchUserAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchUserAPI get() {
    return providesSearchUserAPI(retrofitProvider.get());
  }

  public static UserModule_ProvidesSearchUserAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvidesSearchUserAPIFactory(retrofitProvider);
  }

  public static SearchUserAPI providesSearchUserAPI(Retrofit retrofit) {
    // A null result from the module method is turned into a NullPointerException carrying this
    // message rather than being returned.
    return Preconditions.checkNotNull(UserModule.providesSearchUserAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
