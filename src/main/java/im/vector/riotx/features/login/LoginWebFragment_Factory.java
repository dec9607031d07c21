/*
 * Dagger factory that builds LoginWebFragment with an AssetReader taken from a Provider. Because
 * it holds state, create makes a new factory each time instead of sharing one.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

import im.vector.riotx.core.utils.AssetReader;

import javax.inject.Provider;

public final class LoginWebFragment_Factory implements Factory<LoginWebFragment> {
  private final Provider<AssetReader> assetReaderProvider;

  public LoginWebFragment_Factory(Provider<AssetReader> assetReaderProvider) {
    this.assetReaderProvider = assetReaderProvider;
  }

  @Override
  public LoginWebFragment get() {
    // The Provider is queried on every get, so each fragment receives whatever AssetReader that
    // binding yields at that moment.
    return newInstance(assetReaderProvider.get());
  }

  public static LoginWebFragment_Factory create(Provider<AssetReader> assetReaderProvider) {
    return new LoginWebFragment_Factory(assetReaderProvider);
  }

  public static LoginWebFragment newInstance(AssetReader assetReader) {
    return new LoginWebFragment(assetReader);
  }
}
