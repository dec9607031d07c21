/*
 * Builds SetDeviceVerificationAction objects for Dagger from providers for the IMXCryptoStore, the
 * user ID string and the DefaultKeysBackupService. create and the constructor store the providers.
 * get resolves them in that order and forwards them to newInstance, which calls the action's
 * constructor.
 */
package im.vector.matrix.android.internal.crypto.actions;

import dagger.internal.Factory;

import im.vector.matrix.android.internal.crypto.keysbackup.DefaultKeysBackupService;
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore;

import javax.inject.Provider;

public final class SetDeviceVerificationAction_Factory implements Factory<SetDeviceVerificationAction> {
  private final Provider<IMXCryptoStore> cryptoStoreProvider;

  /**
   * A plain String provider, so the type alone does not tell it apart from other String bindings.
   */
  private final Provider<String> userIdProvider;

  /**
   * Typed as the concrete DefaultKeysBackupService, not an interface, so the action is bound to
   * that class.
   */
  private final Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider;

  public SetDeviceVerificationAction_Factory(Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<String> userIdProvider, Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider) {
    this.cryptoStoreProvider = cryptoStoreProvider;
    this.userIdProvider = userIdProvider;
    this.defaultKeysBackupServiceProvider = defaultKeysBackupServiceProvider;
  }

  @Override
  public SetDeviceVerificationAction get() {
    // A new action on each call. The store and backup service are whatever their providers return.
    return newInstance(cryptoStoreProvider.get(), userIdProvider.get(), defaultKeysBackupServiceProvider.get());
  }

  public static SetDeviceVerificationAction_Factory create(Provider<IMXCryptoStore> cryptoStoreProvider,
      Provider<String> userIdProvider, Provider<DefaultKeysBackupService> defaultKeysBackupServiceProvider) {
    return new SetDeviceVerificationAction_Factory(cryptoStoreProvider, userIdProvider, defaultKeysBackupServiceProvider);
  }

  public static SetDeviceVerificationAction newInstance(IMXCryptoStore cryptoStore, String userId,
      DefaultKeysBackupService defaultKeysBackupService) {
    // The order store, userId, backup service mirrors the constructor.
    return new SetDeviceVerificationAction(cryptoStore, userId, defaultKeysBackupService);
  }
}
