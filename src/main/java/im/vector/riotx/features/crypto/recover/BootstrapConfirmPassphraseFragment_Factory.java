/*
 * Builds BootstrapConfirmPassphraseFragment with a ColorProvider that get reads from the stored
 * provider on every call. create only wraps the provider, and newInstance is the constructor call
 * that get delegates to.
 */
package im.vector.riotx.features.crypto.recover;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class BootstrapConfirmPassphraseFragment_Factory implements Factory<BootstrapConfirmPassphraseFragment> {
  private final Provider<ColorProvider> colorProvider;

  public BootstrapConfirmPassphraseFragment_Factory(Provider<ColorProvider> colorProvider) {
    this.colorProvider = colorProvider;
  }

  @Override
  public BootstrapConfirmPassphraseFragment get() {
    // No fragment is cached, so each call returns a new one.
    return newInstance(colorProvider.get());
  }

  public static BootstrapConfirmPassphraseFragment_Factory create(
      Provider<ColorProvider> colorProvider) {
    return new BootstrapConfirmPassphraseFragment_Factory(colorProvider);
  }

  public static BootstrapConfirmPassphraseFragment newInstance(ColorProvider colorProvider) {
    return new BootstrapConfirmPassphraseFragment(colorProvider);
  }
}
