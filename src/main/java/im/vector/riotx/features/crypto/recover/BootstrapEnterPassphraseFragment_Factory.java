/*
 * Builds BootstrapEnterPassphraseFragment with a ColorProvider that get reads from the stored
 * provider on each call. create only stores that provider. newInstance is the direct constructor
 * route, which both get and manual callers use.
 */
package im.vector.riotx.features.crypto.recover;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class BootstrapEnterPassphraseFragment_Factory implements Factory<BootstrapEnterPassphraseFragment> {
  private final Provider<ColorProvider> colorProvider;

  public BootstrapEnterPassphraseFragment_Factory(Provider<ColorProvider> colorProvider) {
    this.colorProvider = colorProvider;
  }

  @Override
  public BootstrapEnterPassphraseFragment get() {
    // Returns a fresh fragment every time.
    return newInstance(colorProvider.get());
  }

  public static BootstrapEnterPassphraseFragment_Factory create(
      Provider<ColorProvider> colorProvider) {
    return new BootstrapEnterPassphraseFragment_Factory(colorProvider);
  }

  public static BootstrapEnterPassphraseFragment newInstance(ColorProvider colorProvider) {
    return new BootstrapEnterPassphraseFragment(colorProvider);
  }
}
