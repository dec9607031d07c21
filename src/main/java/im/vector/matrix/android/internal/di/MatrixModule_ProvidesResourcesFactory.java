/*
 * Supplies Android Resources for a Context by delegating to MatrixModule.providesResources and
 * turns a null result into NullPointerException. get reads the Context provider each time, while
 * the static method serves callers that already hold a Context, as the component's resources
 * accessor does.
 */
package im.vector.matrix.android.internal.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MatrixModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public MatrixModule_ProvidesResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return providesResources(contextProvider.get());
  }

  public static MatrixModule_ProvidesResourcesFactory create(Provider<Context> contextProvider) {
    return new MatrixModule_ProvidesResourcesFactory(contextProvider);
  }

  public static Resources providesResources(Context context) {
    return Preconditions.checkNotNull(MatrixModule.INSTANCE.providesResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
