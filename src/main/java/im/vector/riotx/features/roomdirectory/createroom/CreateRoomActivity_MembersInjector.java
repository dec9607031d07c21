/*
 * Assigns a CreateRoomViewModel.Factory to an already constructed CreateRoomActivity through field
 * assignment rather than through the constructor. The activity must exist before injectMembers is
 * called, and its createRoomViewModelFactory field must be reachable from this package.
 */
package im.vector.riotx.features.roomdirectory.createroom;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateRoomActivity_MembersInjector implements MembersInjector<CreateRoomActivity> {
  private final Provider<CreateRoomViewModel.Factory> createRoomViewModelFactoryProvider;

  public CreateRoomActivity_MembersInjector(
      Provider<CreateRoomViewModel.Factory> createRoomViewModelFactoryProvider) {
    this.createRoomViewModelFactoryProvider = createRoomViewModelFactoryProvider;
  }

  public static MembersInjector<CreateRoomActivity> create(
      Provider<CreateRoomViewModel.Factory> createRoomViewModelFactoryProvider) {
    return new CreateRoomActivity_MembersInjector(createRoomViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateRoomActivity instance) {
    // The provider is asked afresh on every injection, so whether two activities share one factory
    // instance depends on how that binding is scoped.
    injectCreateRoomViewModelFactory(instance, createRoomViewModelFactoryProvider.get());
  }

  /**
   * Kept static so a caller holding a factory value can set it on an instance directly, with no
   * injector object; it writes the field with no null check.
   */
  public static void injectCreateRoomViewModelFactory(CreateRoomActivity instance,
      CreateRoomViewModel.Factory createRoomViewModelFactory) {
    instance.createRoomViewModelFactory = createRoomViewModelFactory;
  }
}
