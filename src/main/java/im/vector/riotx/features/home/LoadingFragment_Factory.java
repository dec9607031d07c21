/*
 * Provides new LoadingFragment instances through a single shared, stateless factory; the fragment
 * takes no constructor arguments, so get() simply calls newInstance.
 */
package im.vector.riotx.features.home;

import dagger.internal.Factory;

public final class LoadingFragment_Factory implements Factory<LoadingFragment> {
  private static final LoadingFragment_Factory INSTANCE = new LoadingFragment_Factory();

  @Override
  public LoadingFragment get() {
    return newInstance();
  }

  public static LoadingFragment_Factory create() {
    return INSTANCE;
  }

  public static LoadingFragment newInstance() {
    return new LoadingFragment();
  }
}
