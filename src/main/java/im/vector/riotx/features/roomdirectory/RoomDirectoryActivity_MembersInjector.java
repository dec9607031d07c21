/*
 * Fills in the two view model factory fields of a RoomDirectoryActivity after the activity has
 * been created. injectMembers resolves each stored provider and passes the result to one of the
 * static inject methods, which write the fields directly. The create-room factory is always set
 * before the room-directory factory.
 */
package im.vector.riotx.features.roomdirectory;

import dagger.MembersInjector;

import im.vector.riotx.features.roomdirectory.createroom.CreateRoomViewModel;

import javax.inject.Provider;

public final class RoomDirectoryActivity_MembersInjector implements MembersInjector<RoomDirectoryActivity> {
  private final Provider<CreateRoomViewModel.Factory> createRoomViewModelFactoryProvider;

  private final Provider<RoomDirectoryViewModel.Factory> roomDirectoryViewModelFactoryProvider;

  public RoomDirectoryActivity_MembersInjector(
      Provider<CreateRoomViewModel.Factory> createRoomViewModelFactoryProvider,
      Provider<RoomDirectoryViewModel.Factory> roomDirectoryViewModelFactoryProvider) {
    this.createRoomViewModelFactoryProvider = createRoomViewModelFactoryProvider;
    this.roomDirectoryViewModelFactoryProvider = roomDirectoryViewModelFactoryProvider;
  }

  public static MembersInjector<RoomDirectoryActivity> create(
      Provider<CreateRoomViewModel.Factory> createRoomViewModelFactoryProvider,
      Provider<RoomDirectoryViewModel.Factory> roomDirectoryViewModelFactoryProvider) {
    return new RoomDirectoryActivity_MembersInjector(createRoomViewModelFactoryProvider, roomDirectoryViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RoomDirectoryActivity instance) {
    // Both fields are set only here, so the activity can use neither factory before injectMembers
    // has run; if the first provider throws, the second field stays unset.
    injectCreateRoomViewModelFactory(instance, createRoomViewModelFactoryProvider.get());
    injectRoomDirectoryViewModelFactory(instance, roomDirectoryViewModelFactoryProvider.get());
  }

  public static void injectCreateRoomViewModelFactory(RoomDirectoryActivity instance,
      CreateRoomViewModel.Factory createRoomViewModelFactory) {
    // These direct writes need both fields to be visible from this package; values, including
    // null, are stored without checks.
    instance.createRoomViewModelFactory = createRoomViewModelFactory;
  }

  public static void injectRoomDirectoryViewModelFactory(RoomDirectoryActivity instance,
      RoomDirectoryViewModel.Factory roomDirectoryViewModelFactory) {
    instance.roomDirectoryViewModelFactory = roomDirectoryViewModelFactory;
  }
}
