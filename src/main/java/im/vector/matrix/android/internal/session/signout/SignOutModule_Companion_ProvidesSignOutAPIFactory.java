/*
 * Supplies a SignOutAPI by calling providesSignOutAPI on a SignOutModule.Companion instance, using
 * a Retrofit taken from a provider. get resolves Retrofit at call time and delegates to the static
 * providesSignOutAPI, which rejects a null result.
 */
package im.vector.matrix.android.internal.session.signout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SignOutModule_Companion_ProvidesSignOutAPIFactory implements Factory<SignOutAPI> {
  /**
   * The companion object is held directly rather than through a provider, because
   * providesSignOutAPI is invoked on this specific instance.
   */
  private final SignOutModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public SignOutModule_Companion_ProvidesSignOutAPIFactory(SignOutModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignOutAPI get() {
    return providesSignOutAPI(module, retrofitProvider.get());
  }

  public static SignOutModule_Companion_ProvidesSignOutAPIFactory create(
      SignOutModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new SignOutModule_Companion_ProvidesSignOutAPIFactory(module, retrofitProvider);
  }

  public static SignOutAPI providesSignOutAPI(SignOutModule.Companion instance,
      Retrofit retrofit) {
    // checkNotNull throws with the given message if the companion's method returns null, so get
    // either returns a non-null SignOutAPI or throws.
    return Preconditions.checkNotNull(instance.providesSignOutAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
