/*
 * Builds LoginCaptchaFragment instances for Dagger, passing each one the AssetReader its
 * constructor needs.
 */
package im.vector.riotx.features.login;

import dagger.internal.Factory;

import im.vector.riotx.core.utils.AssetReader;

import javax.inject.Provider;

public final class LoginCaptchaFragment_Factory implements Factory<LoginCaptchaFragment> {
  private final Provider<AssetReader> assetReaderProvider;

  public LoginCaptchaFragment_Factory(Provider<AssetReader> assetReaderProvider) {
    this.assetReaderProvider = assetReaderProvider;
  }

  @Override
  public LoginCaptchaFragment get() {
    // Asks the provider for an AssetReader on every get, so each fragment gets whatever the
    // provider hands out then.
    return newInstance(assetReaderProvider.get());
  }

  public static LoginCaptchaFragment_Factory create(Provider<AssetReader> assetReaderProvider) {
    // Holds a provider, so unlike the dependency-free factories it is not a shared singleton.
    return new LoginCaptchaFragment_Factory(assetReaderProvider);
  }

  public static LoginCaptchaFragment newInstance(AssetReader assetReader) {
    return new LoginCaptchaFragment(assetReader);
  }
}
