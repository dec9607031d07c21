/*
 * Supplies the AuthenticationService by calling the static
 * VectorModule.providesAuthenticationService with a Matrix from its provider. Unlike the
 * companion-based variant, it holds no module instance.
 */
package im.vector.riotx.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.Matrix;
import im.vector.matrix.android.api.auth.AuthenticationService;

import javax.inject.Provider;

public final class VectorModule_ProvidesAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final Provider<Matrix> matrixProvider;

  public VectorModule_ProvidesAuthenticationServiceFactory(Provider<Matrix> matrixProvider) {
    this.matrixProvider = matrixProvider;
  }

  @Override
  public AuthenticationService get() {
    // The Matrix is resolved on every call, so any reuse of instances depends on the provider
    // passed in.
    return providesAuthenticationService(matrixProvider.get());
  }

  public static VectorModule_ProvidesAuthenticationServiceFactory create(
      Provider<Matrix> matrixProvider) {
    return new VectorModule_ProvidesAuthenticationServiceFactory(matrixProvider);
  }

  public static AuthenticationService providesAuthenticationService(Matrix matrix) {
    // A null result throws NullPointerException, because the binding is not @Nullable.
    return Preconditions.checkNotNull(VectorModule.providesAuthenticationService(matrix), "Cannot return null from a non-@Nullable @Provides method");
  }
}
