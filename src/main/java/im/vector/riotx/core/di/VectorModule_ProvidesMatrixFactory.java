/*
 * Supplies the Matrix instance by calling the static VectorModule.providesMatrix with a Context
 * from its provider.
 */
package im.vector.riotx.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.Matrix;

import javax.inject.Provider;

public final class VectorModule_ProvidesMatrixFactory implements Factory<Matrix> {
  private final Provider<Context> contextProvider;

  public VectorModule_ProvidesMatrixFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Matrix get() {
    // Nothing is cached, so each call delegates again to the module method.
    return providesMatrix(contextProvider.get());
  }

  public static VectorModule_ProvidesMatrixFactory create(Provider<Context> contextProvider) {
    return new VectorModule_ProvidesMatrixFactory(contextProvider);
  }

  public static Matrix providesMatrix(Context context) {
    // A null result throws NullPointerException, because this binding is not declared @Nullable.
    return Preconditions.checkNotNull(VectorModule.providesMatrix(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
