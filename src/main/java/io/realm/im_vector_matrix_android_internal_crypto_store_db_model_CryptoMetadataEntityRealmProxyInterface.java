/*
 * Declares realmGet$/realmSet$ pairs for eleven crypto metadata fields, each getter matched by a
 * setter of the same type. Ten are strings, covering device and user ids, account data, a sync
 * token, key backup values and three private key strings.
 */
package io.realm;

public interface im_vector_matrix_android_internal_crypto_store_db_model_CryptoMetadataEntityRealmProxyInterface {
    public String realmGet$deviceId();
    public String realmGet$userId();
    public String realmGet$olmAccountData();
    public String realmGet$deviceSyncToken();
    public String realmGet$keyBackupRecoveryKey();
    public String realmGet$keyBackupRecoveryKeyVersion();
    public String realmGet$backupVersion();
    /**
     * globalBlacklistUnverifiedDevices is the only primitive boolean, so unlike the string fields
     * it cannot be null.
     */
    public boolean realmGet$globalBlacklistUnverifiedDevices();
    public String realmGet$xSignMasterPrivateKey();
    public String realmGet$xSignUserPrivateKey();
    public String realmGet$xSignSelfSignedPrivateKey();
    public void realmSet$deviceId(String value);
    public void realmSet$userId(String value);
    public void realmSet$olmAccountData(String value);
    public void realmSet$deviceSyncToken(String value);
    public void realmSet$keyBackupRecoveryKey(String value);
    public void realmSet$keyBackupRecoveryKeyVersion(String value);
    public void realmSet$backupVersion(String value);
    public void realmSet$globalBlacklistUnverifiedDevices(boolean value);
    public void realmSet$xSignMasterPrivateKey(String value);
    public void realmSet$xSignUserPrivateKey(String value);
    public void realmSet$xSignSelfSignedPrivateKey(String value);
}
