/*
 * Supplies SupportedVerificationMethodsProvider instances to Dagger, each built around a
 * HardwareInfo from the single stored provider. create only stores that provider. get fetches a
 * HardwareInfo on every call and passes it to newInstance, which calls the constructor, so each
 * get returns a new object.
 */
package im.vector.riotx.features.crypto.verification;

import dagger.internal.Factory;

import im.vector.riotx.core.hardware.HardwareInfo;

import javax.inject.Provider;

public final class SupportedVerificationMethodsProvider_Factory implements Factory<SupportedVerificationMethodsProvider> {
  private final Provider<HardwareInfo> hardwareInfoProvider;

  public SupportedVerificationMethodsProvider_Factory(Provider<HardwareInfo> hardwareInfoProvider) {
    this.hardwareInfoProvider = hardwareInfoProvider;
  }

  @Override
  public SupportedVerificationMethodsProvider get() {
    return newInstance(hardwareInfoProvider.get());
  }

  public static SupportedVerificationMethodsProvider_Factory create(
      Provider<HardwareInfo> hardwareInfoProvider) {
    return new SupportedVerificationMethodsProvider_Factory(hardwareInfoProvider);
  }

  public static SupportedVerificationMethodsProvider newInstance(HardwareInfo hardwareInfo) {
    return new SupportedVerificationMethodsProvider(hardwareInfo);
  }
}
