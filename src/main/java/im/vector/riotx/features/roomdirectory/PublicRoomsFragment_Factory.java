/*
 * Dagger factory that builds a PublicRoomsFragment around a PublicRoomsController obtained from
 * the stored provider.
 */
package im.vector.riotx.features.roomdirectory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublicRoomsFragment_Factory implements Factory<PublicRoomsFragment> {
  private final Provider<PublicRoomsController> publicRoomsControllerProvider;

  public PublicRoomsFragment_Factory(Provider<PublicRoomsController> publicRoomsControllerProvider) {
    this.publicRoomsControllerProvider = publicRoomsControllerProvider;
  }

  @Override
  public PublicRoomsFragment get() {
    // Each get asks the provider for a controller and constructs a new fragment with it; whether
    // fragments share a controller depends on what the provider returns.
    return newInstance(publicRoomsControllerProvider.get());
  }

  public static PublicRoomsFragment_Factory create(
      Provider<PublicRoomsController> publicRoomsControllerProvider) {
    return new PublicRoomsFragment_Factory(publicRoomsControllerProvider);
  }

  public static PublicRoomsFragment newInstance(PublicRoomsController publicRoomsController) {
    return new PublicRoomsFragment(publicRoomsController);
  }
}
