/*
 * Creates HomeSharedActionViewModel objects without any dependencies; the factory is stateless, so
 * one static instance serves every create() call, and each get() returns a new view model.
 */
package im.vector.riotx.features.home;

import dagger.internal.Factory;

public final class HomeSharedActionViewModel_Factory implements Factory<HomeSharedActionViewModel> {
  private static final HomeSharedActionViewModel_Factory INSTANCE = new HomeSharedActionViewModel_Factory();

  @Override
  public HomeSharedActionViewModel get() {
    return newInstance();
  }

  public static HomeSharedActionViewModel_Factory create() {
    return INSTANCE;
  }

  public static HomeSharedActionViewModel newInstance() {
    return new HomeSharedActionViewModel();
  }
}
