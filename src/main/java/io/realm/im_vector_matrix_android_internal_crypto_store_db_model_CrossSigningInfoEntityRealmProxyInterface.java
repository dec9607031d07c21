/*
 * Declares accessors for a user id and a RealmList of KeyInfoEntity objects for cross signing
 * keys; the list setter takes a whole RealmList.
 */
package io.realm;

import im.vector.matrix.android.internal.crypto.store.db.model.KeyInfoEntity;

public interface im_vector_matrix_android_internal_crypto_store_db_model_CrossSigningInfoEntityRealmProxyInterface {
    public String realmGet$userId();
    public RealmList<KeyInfoEntity> realmGet$crossSigningKeys();
    public void realmSet$userId(String value);
    public void realmSet$crossSigningKeys(RealmList<KeyInfoEntity> value);
}
