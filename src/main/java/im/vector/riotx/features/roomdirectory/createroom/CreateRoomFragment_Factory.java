/*
 * Creates CreateRoomFragment instances by constructor injection, giving each one a
 * CreateRoomController taken from the stored provider at the moment get() is called.
 */
package im.vector.riotx.features.roomdirectory.createroom;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRoomFragment_Factory implements Factory<CreateRoomFragment> {
  private final Provider<CreateRoomController> createRoomControllerProvider;

  public CreateRoomFragment_Factory(Provider<CreateRoomController> createRoomControllerProvider) {
    this.createRoomControllerProvider = createRoomControllerProvider;
  }

  @Override
  public CreateRoomFragment get() {
    // Resolving the provider inside get() means each fragment receives whatever controller the
    // binding yields then; a new fragment is built on every call.
    return newInstance(createRoomControllerProvider.get());
  }

  public static CreateRoomFragment_Factory create(
      Provider<CreateRoomController> createRoomControllerProvider) {
    return new CreateRoomFragment_Factory(createRoomControllerProvider);
  }

  public static CreateRoomFragment newInstance(CreateRoomController createRoomController) {
    return new CreateRoomFragment(createRoomController);
  }
}
