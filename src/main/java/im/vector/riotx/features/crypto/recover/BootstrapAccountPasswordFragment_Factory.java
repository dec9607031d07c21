/*
 * Builds BootstrapAccountPasswordFragment with its one dependency, a ColorProvider, read from the
 * stored provider whenever get runs. create only stores the provider. newInstance is the bare
 * constructor call, which works without any provider.
 */
package im.vector.riotx.features.crypto.recover;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class BootstrapAccountPasswordFragment_Factory implements Factory<BootstrapAccountPasswordFragment> {
  private final Provider<ColorProvider> colorProvider;

  public BootstrapAccountPasswordFragment_Factory(Provider<ColorProvider> colorProvider) {
    this.colorProvider = colorProvider;
  }

  @Override
  public BootstrapAccountPasswordFragment get() {
    // A new fragment is made on every call.
    return newInstance(colorProvider.get());
  }

  public static BootstrapAccountPasswordFragment_Factory create(
      Provider<ColorProvider> colorProvider) {
    return new BootstrapAccountPasswordFragment_Factory(colorProvider);
  }

  public static BootstrapAccountPasswordFragment newInstance(ColorProvider colorProvider) {
    return new BootstrapAccountPasswordFragment(colorProvider);
  }
}
