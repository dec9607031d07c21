/*
 * Declares accessors for a key's base64 public key, its signatures as one string, a RealmList of
 * usage strings and a linked TrustLevelEntity; each getter has a setter of the same type.
 */
package io.realm;

import im.vector.matrix.android.internal.crypto.store.db.model.TrustLevelEntity;

public interface im_vector_matrix_android_internal_crypto_store_db_model_KeyInfoEntityRealmProxyInterface {
    public String realmGet$publicKeyBase64();
    public String realmGet$signatures();
    public RealmList<String> realmGet$usages();
    public TrustLevelEntity realmGet$trustLevelEntity();
    public void realmSet$publicKeyBase64(String value);
    public void realmSet$signatures(String value);
    public void realmSet$usages(RealmList<String> value);
    public void realmSet$trustLevelEntity(TrustLevelEntity value);
}
