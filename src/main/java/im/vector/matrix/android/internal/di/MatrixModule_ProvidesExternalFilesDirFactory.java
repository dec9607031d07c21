/*
 * Supplies the external files directory File by passing a Context to
 * MatrixModule.providesExternalFilesDir, either on each get through the stored Context provider or
 * directly through the static method. Unlike the sibling factories, it applies no null check, so a
 * null directory is returned as is.
 */
package im.vector.matrix.android.internal.di;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class MatrixModule_ProvidesExternalFilesDirFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public MatrixModule_ProvidesExternalFilesDirFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return providesExternalFilesDir(contextProvider.get());
  }

  public static MatrixModule_ProvidesExternalFilesDirFactory create(
      Provider<Context> contextProvider) {
    return new MatrixModule_ProvidesExternalFilesDirFactory(contextProvider);
  }

  public static File providesExternalFilesDir(Context context) {
    return MatrixModule.INSTANCE.providesExternalFilesDir(context);
  }
}
