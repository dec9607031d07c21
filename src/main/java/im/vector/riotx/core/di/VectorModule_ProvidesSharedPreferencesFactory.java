/*
 * Supplies SharedPreferences by calling the static VectorModule.providesSharedPreferences with a
 * Context from its provider. No module instance is needed.
 */
package im.vector.riotx.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VectorModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public VectorModule_ProvidesSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is resolved only when a value is requested, so building this factory touches no
    // storage.
    return providesSharedPreferences(contextProvider.get());
  }

  public static VectorModule_ProvidesSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new VectorModule_ProvidesSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences providesSharedPreferences(Context context) {
    // A null result from the module throws NullPointerException instead of being injected into
    // callers.
    return Preconditions.checkNotNull(VectorModule.providesSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
