/*
 * Supplies the Matrix instance by passing an Android Context, fetched from its provider, to
 * providesMatrix on a stored VectorModule.Companion.
 */
package im.vector.riotx.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.api.Matrix;

import javax.inject.Provider;

public final class VectorModule_Companion_ProvidesMatrixFactory implements Factory<Matrix> {
  private final VectorModule.Companion module;

  private final Provider<Context> contextProvider;

  public VectorModule_Companion_ProvidesMatrixFactory(VectorModule.Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Matrix get() {
    // The context is read on each call, so no Matrix is built until something requests one.
    return providesMatrix(module, contextProvider.get());
  }

  public static VectorModule_Companion_ProvidesMatrixFactory create(VectorModule.Companion module,
      Provider<Context> contextProvider) {
    return new VectorModule_Companion_ProvidesMatrixFactory(module, contextProvider);
  }

  public static Matrix providesMatrix(VectorModule.Companion instance, Context context) {
    // Null results are rejected with NullPointerException, because the binding is not declared
    // @Nullable.
    return Preconditions.checkNotNull(instance.providesMatrix(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
