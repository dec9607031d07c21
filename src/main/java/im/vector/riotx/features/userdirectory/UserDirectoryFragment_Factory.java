/*
 * Builds UserDirectoryFragment objects for Dagger from a single DirectoryUsersController provider.
 * get resolves that provider and passes the controller to newInstance, which calls the fragment
 * constructor. create wraps the provider in a new factory, and newInstance skips the provider when
 * a controller is already available.
 */
package im.vector.riotx.features.userdirectory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDirectoryFragment_Factory implements Factory<UserDirectoryFragment> {
  private final Provider<DirectoryUsersController> directRoomControllerProvider;

  public UserDirectoryFragment_Factory(
      Provider<DirectoryUsersController> directRoomControllerProvider) {
    this.directRoomControllerProvider = directRoomControllerProvider;
  }

  @Override
  public UserDirectoryFragment get() {
    return newInstance(directRoomControllerProvider.get());
  }

  public static UserDirectoryFragment_Factory create(
      Provider<DirectoryUsersController> directRoomControllerProvider) {
    return new UserDirectoryFragment_Factory(directRoomControllerProvider);
  }

  public static UserDirectoryFragment newInstance(DirectoryUsersController directRoomController) {
    return new UserDirectoryFragment(directRoomController);
  }
}
