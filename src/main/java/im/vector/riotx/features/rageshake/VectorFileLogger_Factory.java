/*
 * Builds VectorFileLogger objects from an Android Context and the app preferences, both taken from
 * providers at the moment get() is called.
 */
package im.vector.riotx.features.rageshake;

import android.content.Context;

import dagger.internal.Factory;

import im.vector.riotx.features.settings.VectorPreferences;

import javax.inject.Provider;

public final class VectorFileLogger_Factory implements Factory<VectorFileLogger> {
  private final Provider<Context> contextProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public VectorFileLogger_Factory(
      Provider<Context> contextProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  @Override
  public VectorFileLogger get() {
    return newInstance(contextProvider.get(), vectorPreferencesProvider.get());
  }

  public static VectorFileLogger_Factory create(
      Provider<Context> contextProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new VectorFileLogger_Factory(contextProvider, vectorPreferencesProvider);
  }

  /**
   * The static form lets callers pass a context and preferences directly without going through
   * providers.
   */
  public static VectorFileLogger newInstance(Context context, VectorPreferences vectorPreferences) {
    return new VectorFileLogger(context, vectorPreferences);
  }
}
