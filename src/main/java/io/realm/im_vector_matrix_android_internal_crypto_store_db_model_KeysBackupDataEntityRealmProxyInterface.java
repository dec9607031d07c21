/*
 * Declares accessors for an int primaryKey, the last server hash string and a boxed Integer key
 * count that, unlike primaryKey, may be null.
 */
package io.realm;

public interface im_vector_matrix_android_internal_crypto_store_db_model_KeysBackupDataEntityRealmProxyInterface {
    public int realmGet$primaryKey();
    public String realmGet$backupLastServerHash();
    public Integer realmGet$backupLastServerNumberOfKeys();
    public void realmSet$primaryKey(int value);
    public void realmSet$backupLastServerHash(String value);
    public void realmSet$backupLastServerNumberOfKeys(Integer value);
}
