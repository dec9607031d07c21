/*
 * Builds TimelineEventDecryptor objects for Dagger from a RealmConfiguration provider and a
 * CryptoService provider. create wraps the two providers, get resolves both and calls newInstance,
 * and newInstance passes them in that order to the decryptor's constructor.
 */
package im.vector.matrix.android.internal.session.room.timeline;

import dagger.internal.Factory;

import im.vector.matrix.android.api.session.crypto.CryptoService;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class TimelineEventDecryptor_Factory implements Factory<TimelineEventDecryptor> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<CryptoService> cryptoServiceProvider;

  public TimelineEventDecryptor_Factory(Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  /**
   * Returns a new decryptor on every call. Whether two decryptors share a crypto service or a
   * Realm configuration depends on what the providers return.
   */
  @Override
  public TimelineEventDecryptor get() {
    return newInstance(realmConfigurationProvider.get(), cryptoServiceProvider.get());
  }

  public static TimelineEventDecryptor_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    return new TimelineEventDecryptor_Factory(realmConfigurationProvider, cryptoServiceProvider);
  }

  public static TimelineEventDecryptor newInstance(RealmConfiguration realmConfiguration,
      CryptoService cryptoService) {
    return new TimelineEventDecryptor(realmConfiguration, cryptoService);
  }
}
