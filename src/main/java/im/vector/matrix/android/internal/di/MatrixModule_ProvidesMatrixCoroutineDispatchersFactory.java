/*
 * Supplies MatrixCoroutineDispatchers from MatrixModule and rejects a null result with
 * NullPointerException. The factory has no state, so create hands out one shared instance kept by
 * the nested holder class, which the JVM initialises on first access. Each get still calls the
 * module again rather than caching.
 */
package im.vector.matrix.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers;

public final class MatrixModule_ProvidesMatrixCoroutineDispatchersFactory implements Factory<MatrixCoroutineDispatchers> {
  @Override
  public MatrixCoroutineDispatchers get() {
    return providesMatrixCoroutineDispatchers();
  }

  public static MatrixModule_ProvidesMatrixCoroutineDispatchersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatrixCoroutineDispatchers providesMatrixCoroutineDispatchers() {
    return Preconditions.checkNotNull(MatrixModule.INSTANCE.providesMatrixCoroutineDispatchers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MatrixModule_ProvidesMatrixCoroutineDispatchersFactory INSTANCE = new MatrixModule_ProvidesMatrixCoroutineDispatchersFactory();
  }
}
