/*
 * Supplies the AuthenticationService by passing a Matrix instance to providesAuthenticationService
 * on a stored VectorModule.Companion object. The companion is held for the life of the factory.
 * The Matrix is fetched from its provider on each get() call, so any reuse of instances depends on
 * that provider.
 */
package im.vector.riotx.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.Matrix;
import im.vector.matrix.android.api.auth.AuthenticationService;

import javax.inject.Provider;

public final class VectorModule_Companion_ProvidesAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final VectorModule.Companion module;

  private final Provider<Matrix> matrixProvider;

  public VectorModule_Companion_ProvidesAuthenticationServiceFactory(VectorModule.Companion module,
      Provider<Matrix> matrixProvider) {
    this.module = module;
    this.matrixProvider = matrixProvider;
  }

  @Override
  public AuthenticationService get() {
    return providesAuthenticationService(module, matrixProvider.get());
  }

  public static VectorModule_Companion_ProvidesAuthenticationServiceFactory create(
      VectorModule.Companion module, Provider<Matrix> matrixProvider) {
    return new VectorModule_Companion_ProvidesAuthenticationServiceFactory(module, matrixProvider);
  }

  public static AuthenticationService providesAuthenticationService(VectorModule.Companion instance,
      Matrix matrix) {
    // Delegates to the companion's method. It rejects a null result with NullPointerException,
    // because this binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.providesAuthenticationService(matrix), "Cannot return null from a non-@Nullable @Provides method");
  }
}
