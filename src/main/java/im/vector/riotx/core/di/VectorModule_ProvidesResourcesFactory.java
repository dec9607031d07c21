/*
 * Supplies Android Resources by calling the static VectorModule.providesResources with a Context
 * taken from its provider on each get() call.
 */
package im.vector.riotx.core.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VectorModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public VectorModule_ProvidesResourcesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    // The context is fetched fresh on every call, so the result follows whatever context the
    // provider returns.
    return providesResources(contextProvider.get());
  }

  public static VectorModule_ProvidesResourcesFactory create(Provider<Context> contextProvider) {
    return new VectorModule_ProvidesResourcesFactory(contextProvider);
  }

  public static Resources providesResources(Context context) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(VectorModule.providesResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
