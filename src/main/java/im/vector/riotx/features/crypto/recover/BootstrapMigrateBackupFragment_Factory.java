/*
 * Builds BootstrapMigrateBackupFragment with a ColorProvider read from its provider each time get
 * runs. create simply stores that provider. newInstance calls the constructor directly, so it can
 * also be used without any provider.
 */
package im.vector.riotx.features.crypto.recover;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class BootstrapMigrateBackupFragment_Factory implements Factory<BootstrapMigrateBackupFragment> {
  private final Provider<ColorProvider> colorProvider;

  public BootstrapMigrateBackupFragment_Factory(Provider<ColorProvider> colorProvider) {
    this.colorProvider = colorProvider;
  }

  @Override
  public BootstrapMigrateBackupFragment get() {
    // No instance is reused between calls.
    return newInstance(colorProvider.get());
  }

  public static BootstrapMigrateBackupFragment_Factory create(
      Provider<ColorProvider> colorProvider) {
    return new BootstrapMigrateBackupFragment_Factory(colorProvider);
  }

  public static BootstrapMigrateBackupFragment newInstance(ColorProvider colorProvider) {
    return new BootstrapMigrateBackupFragment(colorProvider);
  }
}
