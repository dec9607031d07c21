/*
 * Supplies Android Resources by passing a Context from its provider to the providesResources
 * method of a stored VectorModule.Companion.
 */
package im.vector.riotx.core.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VectorModule_Companion_ProvidesResourcesFactory implements Factory<Resources> {
  /**
   * The companion object whose method does the actual work. It is set once through create or the
   * constructor and never replaced.
   */
  private final VectorModule.Companion module;

  private final Provider<Context> contextProvider;

  public VectorModule_Companion_ProvidesResourcesFactory(VectorModule.Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return providesResources(module, contextProvider.get());
  }

  public static VectorModule_Companion_ProvidesResourcesFactory create(VectorModule.Companion module,
      Provider<Context> contextProvider) {
    return new VectorModule_Companion_ProvidesResourcesFactory(module, contextProvider);
  }

  public static Resources providesResources(VectorModule.Companion instance, Context context) {
    // The companion's result must not be null. Otherwise NullPointerException is thrown with this
    // message.
    return Preconditions.checkNotNull(instance.providesResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
