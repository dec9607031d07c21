/*
 * Builds RoomUploadsFilesFragment objects for Dagger. The constructor keeps a provider of
 * UploadsFileController, and each get() reads one controller from it and passes it to newInstance,
 * which calls the fragment constructor. create is a static shortcut for the constructor.
 */
package im.vector.riotx.features.roomprofile.uploads.files;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomUploadsFilesFragment_Factory implements Factory<RoomUploadsFilesFragment> {
  private final Provider<UploadsFileController> controllerProvider;

  public RoomUploadsFilesFragment_Factory(Provider<UploadsFileController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public RoomUploadsFilesFragment get() {
    return newInstance(controllerProvider.get());
  }

  public static RoomUploadsFilesFragment_Factory create(
      Provider<UploadsFileController> controllerProvider) {
    return new RoomUploadsFilesFragment_Factory(controllerProvider);
  }

  public static RoomUploadsFilesFragment newInstance(UploadsFileController controller) {
    return new RoomUploadsFilesFragment(controller);
  }
}
