/*
 * Supplies DefaultHomeServerCapabilitiesService instances for Dagger, each built around the
 * Monarchy taken from the stored provider when get is called. create and newInstance are static
 * ways to build the factory or the service directly.
 */
package im.vector.matrix.android.internal.session.homeserver;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultHomeServerCapabilitiesService_Factory implements Factory<DefaultHomeServerCapabilitiesService> {
  private final Provider<Monarchy> monarchyProvider;

  public DefaultHomeServerCapabilitiesService_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultHomeServerCapabilitiesService get() {
    // A new service object is built on every call; this class keeps no instance of it.
    return newInstance(monarchyProvider.get());
  }

  public static DefaultHomeServerCapabilitiesService_Factory create(
      Provider<Monarchy> monarchyProvider) {
    return new DefaultHomeServerCapabilitiesService_Factory(monarchyProvider);
  }

  public static DefaultHomeServerCapabilitiesService newInstance(Monarchy monarchy) {
    return new DefaultHomeServerCapabilitiesService(monarchy);
  }
}
