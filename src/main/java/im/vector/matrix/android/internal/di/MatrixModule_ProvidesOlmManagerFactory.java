/*
 * Supplies the OlmManager from MatrixModule and fails with NullPointerException if the module
 * returns null. create returns a single stateless instance that the holder class creates lazily,
 * and get forwards to the static method on every call.
 */
package im.vector.matrix.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.matrix.olm.OlmManager;

public final class MatrixModule_ProvidesOlmManagerFactory implements Factory<OlmManager> {
  @Override
  public OlmManager get() {
    return providesOlmManager();
  }

  public static MatrixModule_ProvidesOlmManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OlmManager providesOlmManager() {
    return Preconditions.checkNotNull(MatrixModule.INSTANCE.providesOlmManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MatrixModule_ProvidesOlmManagerFactory INSTANCE = new MatrixModule_ProvidesOlmManagerFactory();
  }
}
