/*
 * Builds BootstrapConclusionFragment from a ColorProvider obtained from its provider at each get
 * call. create keeps the provider, and newInstance is the constructor route shared by get and
 * direct callers.
 */
package im.vector.riotx.features.crypto.recover;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class BootstrapConclusionFragment_Factory implements Factory<BootstrapConclusionFragment> {
  private final Provider<ColorProvider> colorProvider;

  public BootstrapConclusionFragment_Factory(Provider<ColorProvider> colorProvider) {
    this.colorProvider = colorProvider;
  }

  @Override
  public BootstrapConclusionFragment get() {
    // Each call yields a separate fragment instance.
    return newInstance(colorProvider.get());
  }

  public static BootstrapConclusionFragment_Factory create(Provider<ColorProvider> colorProvider) {
    return new BootstrapConclusionFragment_Factory(colorProvider);
  }

  public static BootstrapConclusionFragment newInstance(ColorProvider colorProvider) {
    return new BootstrapConclusionFragment(colorProvider);
  }
}
