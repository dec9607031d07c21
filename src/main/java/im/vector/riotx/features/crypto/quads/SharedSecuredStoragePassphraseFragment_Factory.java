/*
 * Builds SharedSecuredStoragePassphraseFragment with a ColorProvider read from the stored provider
 * whenever get is called. create only keeps the provider. newInstance is the direct constructor
 * route, which get shares.
 */
package im.vector.riotx.features.crypto.quads;

import dagger.internal.Factory;

import im.vector.riotx.core.resources.ColorProvider;

import javax.inject.Provider;

public final class SharedSecuredStoragePassphraseFragment_Factory implements Factory<SharedSecuredStoragePassphraseFragment> {
  private final Provider<ColorProvider> colorProvider;

  public SharedSecuredStoragePassphraseFragment_Factory(Provider<ColorProvider> colorProvider) {
    this.colorProvider = colorProvider;
  }

  @Override
  public SharedSecuredStoragePassphraseFragment get() {
    // Every call returns a new fragment. Whether the ColorProvider is shared between fragments
    // depends on how its provider is scoped.
    return newInstance(colorProvider.get());
  }

  public static SharedSecuredStoragePassphraseFragment_Factory create(
      Provider<ColorProvider> colorProvider) {
    return new SharedSecuredStoragePassphraseFragment_Factory(colorProvider);
  }

  public static SharedSecuredStoragePassphraseFragment newInstance(ColorProvider colorProvider) {
    return new SharedSecuredStoragePassphraseFragment(colorProvider);
  }
}
