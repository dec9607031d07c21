/*
 * Builds SoftLogoutFragment instances with one dependency, the SoftLogoutController. get()
 * resolves the controller provider and passes the result to newInstance, which calls the fragment
 * constructor.
 */
package im.vector.riotx.features.signout.soft;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoftLogoutFragment_Factory implements Factory<SoftLogoutFragment> {
  private final Provider<SoftLogoutController> softLogoutControllerProvider;

  public SoftLogoutFragment_Factory(Provider<SoftLogoutController> softLogoutControllerProvider) {
    this.softLogoutControllerProvider = softLogoutControllerProvider;
  }

  @Override
  public SoftLogoutFragment get() {
    // Each call builds a new fragment and asks the provider for a controller, which may or may not
    // be shared depending on its binding.
    return newInstance(softLogoutControllerProvider.get());
  }

  public static SoftLogoutFragment_Factory create(
      Provider<SoftLogoutController> softLogoutControllerProvider) {
    return new SoftLogoutFragment_Factory(softLogoutControllerProvider);
  }

  /**
   * Usable directly when a controller is already at hand.
   */
  public static SoftLogoutFragment newInstance(SoftLogoutController softLogoutController) {
    return new SoftLogoutFragment(softLogoutController);
  }
}
