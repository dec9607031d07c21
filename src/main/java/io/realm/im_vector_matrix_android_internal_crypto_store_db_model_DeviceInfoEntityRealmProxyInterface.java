/*
 * Declares realmGet$/realmSet$ accessors for a device record: key and id strings, JSON-named
 * strings for algorithms, keys, signatures and unsigned data, a TrustLevelEntity link, a boxed
 * timestamp and a boxed blocked flag.
 */
package io.realm;

import im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity;
import im.vector.matrix.android.internal.crypto.store.db.model.UserEntity;

public interface im_vector_matrix_android_internal_crypto_store_db_model_DeviceInfoEntityRealmProxyInterface {
    public String realmGet$primaryKey();
    public String realmGet$userId();
    public String realmGet$deviceId();
    public String realmGet$identityKey();
    public String realmGet$algorithmListJson();
    public String realmGet$keysMapJson();
    public String realmGet$signatureMapJson();
    public String realmGet$unsignedMapJson();
    public TrustLevelEntity realmGet$trustLevelEntity();
    /**
     * users is the only getter without a matching setter, and it returns RealmResults of
     * UserEntity rather than a RealmList.
     */
    public RealmResults<UserEntity> realmGet$users();
    /**
     * firstTimeSeenLocalTs and isBlocked are boxed, so either may be null.
     */
    public Long realmGet$firstTimeSeenLocalTs();
    public Boolean realmGet$isBlocked();
    public void realmSet$primaryKey(String value);
    public void realmSet$userId(String value);
    public void realmSet$deviceId(String value);
    public void realmSet$identityKey(String value);
    public void realmSet$algorithmListJson(String value);
    public void realmSet$keysMapJson(String value);
    public void realmSet$signatureMapJson(String value);
    public void realmSet$unsignedMapJson(String value);
    public void realmSet$trustLevelEntity(TrustLevelEntity value);
    public void realmSet$firstTimeSeenLocalTs(Long value);
    public void realmSet$isBlocked(Boolean value);
}
