/*
 * Makes WidgetFragment objects, which need no dependencies. create() returns one shared factory
 * kept in a nested holder class, while get() and newInstance() build a new fragment on every call.
 */
package im.vector.riotx.features.widgets;

import dagger.internal.Factory;

public final class WidgetFragment_Factory implements Factory<WidgetFragment> {
  @Override
  public WidgetFragment get() {
    return newInstance();
  }

  public static WidgetFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WidgetFragment newInstance() {
    return new WidgetFragment();
  }

  /**
   * The JVM loads this class only when create() first reads INSTANCE, so the single factory is
   * made lazily and once.
   */
  private static final class InstanceHolder {
    private static final WidgetFragment_Factory INSTANCE = new WidgetFragment_Factory();
  }
}
