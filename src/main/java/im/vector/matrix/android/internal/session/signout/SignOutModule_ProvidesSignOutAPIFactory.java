/*
 * Supplies a SignOutAPI from a Retrofit provider by calling the static
 * SignOutModule.providesSignOutAPI, so no module instance is needed, unlike the Companion-based
 * variant.
 */
package im.vector.matrix.android.internal.session.signout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignOutModule_ProvidesSignOutAPIFactory implements Factory<SignOutAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public SignOutModule_ProvidesSignOutAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignOutAPI get() {
    return providesSignOutAPI(retrofitProvider.get());
  }

  public static SignOutModule_ProvidesSignOutAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SignOutModule_ProvidesSignOutAPIFactory(retrofitProvider);
  }

  public static SignOutAPI providesSignOutAPI(Retrofit retrofit) {
    // A null result from SignOutModule.providesSignOutAPI raises an exception carrying this
    // message instead of being returned, so get never yields null.
    return Preconditions.checkNotNull(SignOutModule.providesSignOutAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
