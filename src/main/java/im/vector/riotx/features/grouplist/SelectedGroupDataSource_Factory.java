/*
 * Supplies SelectedGroupDataSource to Dagger, which needs no dependencies. get() and newInstance()
 * both build a new object on every call, while create() returns one shared factory that the nested
 * holder class initialises the first time it is used.
 */
package im.vector.riotx.features.grouplist;

import dagger.internal.Factory;

public final class SelectedGroupDataSource_Factory implements Factory<SelectedGroupDataSource> {
  @Override
  public SelectedGroupDataSource get() {
    return newInstance();
  }

  public static SelectedGroupDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectedGroupDataSource newInstance() {
    return new SelectedGroupDataSource();
  }

  private static final class InstanceHolder {
    private static final SelectedGroupDataSource_Factory INSTANCE = new SelectedGroupDataSource_Factory();
  }
}
