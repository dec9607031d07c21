/*
 * Builds BootstrapSaveRecoveryKeyFragment with a ColorProvider that get reads from the stored
 * provider on each call. create only wraps the provider. newInstance is the plain constructor
 * route, shared by get and direct callers.
 */
package im.vector.riotx.features.crypto.recover;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class BootstrapSaveRecoveryKeyFragment_Factory implements Factory<BootstrapSaveRecoveryKeyFragment> {
  private final Provider<ColorProvider> colorProvider;

  public BootstrapSaveRecoveryKeyFragment_Factory(Provider<ColorProvider> colorProvider) {
    this.colorProvider = colorProvider;
  }

  @Override
  public BootstrapSaveRecoveryKeyFragment get() {
    // Each call creates a separate fragment.
    return newInstance(colorProvider.get());
  }

  public static BootstrapSaveRecoveryKeyFragment_Factory create(
      Provider<ColorProvider> colorProvider) {
    return new BootstrapSaveRecoveryKeyFragment_Factory(colorProvider);
  }

  public static BootstrapSaveRecoveryKeyFragment newInstance(ColorProvider colorProvider) {
    return new BootstrapSaveRecoveryKeyFragment(colorProvider);
  }
}
