/*
 * Creates a VectorConfiguration from a Context that is fetched from the provider on every get()
 * call. newInstance lets code that already holds a Context skip the provider.
 */
package im.vector.riotx.features.configuration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VectorConfiguration_Factory implements Factory<VectorConfiguration> {
  private final Provider<Context> contextProvider;

  public VectorConfiguration_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VectorConfiguration get() {
    return newInstance(contextProvider.get());
  }

  public static VectorConfiguration_Factory create(Provider<Context> contextProvider) {
    return new VectorConfiguration_Factory(contextProvider);
  }

  public static VectorConfiguration newInstance(Context context) {
    return new VectorConfiguration(context);
  }
}
