/*
 * Supplies the cache directory File by passing a Context to MatrixModule.providesCacheDir. An
 * instance reads its Context provider on each get, and the static method lets callers that already
 * hold a Context, such as the component, skip the Provider. A null directory is rejected with
 * NullPointerException.
 */
package im.vector.matrix.android.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class MatrixModule_ProvidesCacheDirFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public MatrixModule_ProvidesCacheDirFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return providesCacheDir(contextProvider.get());
  }

  public static MatrixModule_ProvidesCacheDirFactory create(Provider<Context> contextProvider) {
    return new MatrixModule_ProvidesCacheDirFactory(contextProvider);
  }

  public static File providesCacheDir(Context context) {
    return Preconditions.checkNotNull(MatrixModule.INSTANCE.providesCacheDir(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
