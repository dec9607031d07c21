/*
 * Hands out UserDirectorySharedActionViewModel objects, which need no dependencies. create always
 * returns one shared factory held in a lazily loaded holder class, while get and newInstance build
 * a new view model on each call.
 */
package im.vector.riotx.features.userdirectory;

import dagger.internal.Factory;

public final class UserDirectorySharedActionViewModel_Factory implements Factory<UserDirectorySharedActionViewModel> {
  @Override
  public UserDirectorySharedActionViewModel get() {
    return newInstance();
  }

  public static UserDirectorySharedActionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserDirectorySharedActionViewModel newInstance() {
    return new UserDirectorySharedActionViewModel();
  }

  private static final class InstanceHolder {
    private static final UserDirectorySharedActionViewModel_Factory INSTANCE = new UserDirectorySharedActionViewModel_Factory();
  }
}
