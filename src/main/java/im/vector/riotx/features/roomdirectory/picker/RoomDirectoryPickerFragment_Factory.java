/*
 * Creates RoomDirectoryPickerFragment by passing its constructor a
 * RoomDirectoryPickerViewModel.Factory and a RoomDirectoryPickerController. get() resolves both
 * providers per call, so every fragment is a new object. The view model factory is passed as a
 * factory, not as a view model, which lets the fragment build its view model from its own initial
 * state later.
 */
package im.vector.riotx.features.roomdirectory.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomDirectoryPickerFragment_Factory implements Factory<RoomDirectoryPickerFragment> {
  private final Provider<RoomDirectoryPickerViewModel.Factory> roomDirectoryPickerViewModelFactoryProvider;

  private final Provider<RoomDirectoryPickerController> roomDirectoryPickerControllerProvider;

  public RoomDirectoryPickerFragment_Factory(
      Provider<RoomDirectoryPickerViewModel.Factory> roomDirectoryPickerViewModelFactoryProvider,
      Provider<RoomDirectoryPickerController> roomDirectoryPickerControllerProvider) {
    this.roomDirectoryPickerViewModelFactoryProvider = roomDirectoryPickerViewModelFactoryProvider;
    this.roomDirectoryPickerControllerProvider = roomDirectoryPickerControllerProvider;
  }

  @Override
  public RoomDirectoryPickerFragment get() {
    // Both dependencies are resolved here, at fragment creation; the controller in turn pulls in
    // its own string, error and list-creator dependencies.
    return newInstance(roomDirectoryPickerViewModelFactoryProvider.get(), roomDirectoryPickerControllerProvider.get());
  }

  public static RoomDirectoryPickerFragment_Factory create(
      Provider<RoomDirectoryPickerViewModel.Factory> roomDirectoryPickerViewModelFactoryProvider,
      Provider<RoomDirectoryPickerController> roomDirectoryPickerControllerProvider) {
    return new RoomDirectoryPickerFragment_Factory(roomDirectoryPickerViewModelFactoryProvider, roomDirectoryPickerControllerProvider);
  }

  public static RoomDirectoryPickerFragment newInstance(
      RoomDirectoryPickerViewModel.Factory roomDirectoryPickerViewModelFactory,
      RoomDirectoryPickerController roomDirectoryPickerController) {
    // Fragment construction goes through the constructor, so the fragment needs no field
    // injection.
    return new RoomDirectoryPickerFragment(roomDirectoryPickerViewModelFactory, roomDirectoryPickerController);
  }
}
