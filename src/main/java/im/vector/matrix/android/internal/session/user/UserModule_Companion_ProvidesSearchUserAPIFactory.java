/*
 * Supplies the SearchUserAPI binding by calling providesSearchUserAPI on the UserModule.Companion
 * object stored at construction. The Retrofit instance it passes in is fetched from the provider
 * at each get().
 */
package im.vector.matrix.android.internal.session.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserModule_Companion_ProvidesSearchUserAPIFactory implements Factory<SearchUserAPI> {
  /**
   * The module object is held by value, not through a provider, because the provides method is an
   * instance method of this companion.
   */
  private final UserModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public UserModule_Companion_ProvidesSearchUserAPIFactory(UserModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchUserAPI get() {
    return providesSearchUserAPI(module, retrofitProvider.get());
  }

  public static UserModule_Companion_ProvidesSearchUserAPIFactory create(
      UserModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new UserModule_Companion_ProvidesSearchUserAPIFactory(module, retrofitProvider);
  }

  public static SearchUserAPI providesSearchUserAPI(UserModule.Companion instance,
      Retrofit retrofit) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null never enters the graph.
    return Preconditions.checkNotNull(instance.providesSearchUserAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
