/*
 * Supplies SharedPreferences by passing an Android Context to providesSharedPreferences on a
 * stored VectorModule.Companion. The context is taken from its provider on each get() call.
 */
package im.vector.riotx.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VectorModule_Companion_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  /**
   * Fixed at construction; every get() call goes through this same companion instance.
   */
  private final VectorModule.Companion module;

  private final Provider<Context> contextProvider;

  public VectorModule_Companion_ProvidesSharedPreferencesFactory(VectorModule.Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Resolves the context lazily, so building this factory does not touch Android storage.
    return providesSharedPreferences(module, contextProvider.get());
  }

  public static VectorModule_Companion_ProvidesSharedPreferencesFactory create(
      VectorModule.Companion module, Provider<Context> contextProvider) {
    return new VectorModule_Companion_ProvidesSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(VectorModule.Companion instance,
      Context context) {
    // A null result throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.providesSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
