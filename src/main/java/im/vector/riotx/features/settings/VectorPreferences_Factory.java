/*
 * Builds VectorPreferences from an Android Context for Dagger: create wraps a Context provider,
 * and each get asks that provider for a Context and passes it to newInstance, which calls the
 * constructor.
 */
package im.vector.riotx.features.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VectorPreferences_Factory implements Factory<VectorPreferences> {
  private final Provider<Context> contextProvider;

  public VectorPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VectorPreferences get() {
    // The Context is fetched on every call, so the provider decides whether instances share one
    // Context.
    return newInstance(contextProvider.get());
  }

  public static VectorPreferences_Factory create(Provider<Context> contextProvider) {
    return new VectorPreferences_Factory(contextProvider);
  }

  public static VectorPreferences newInstance(Context context) {
    return new VectorPreferences(context);
  }
}
