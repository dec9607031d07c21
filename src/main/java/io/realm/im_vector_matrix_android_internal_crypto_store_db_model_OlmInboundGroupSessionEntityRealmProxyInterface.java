/*
 * Declares accessors for five fields: a primary key, a session id, a sender key, a session data
 * string and a primitive backedUp flag that cannot be null.
 */
package io.realm;

public interface im_vector_matrix_android_internal_crypto_store_db_model_OlmInboundGroupSessionEntityRealmProxyInterface {
    public String realmGet$primaryKey();
    public String realmGet$sessionId();
    public String realmGet$senderKey();
    public boolean realmGet$backedUp();
    public String realmGet$olmInboundGroupSessionData();
    public void realmSet$primaryKey(String value);
    public void realmSet$sessionId(String value);
    public void realmSet$senderKey(String value);
    public void realmSet$backedUp(boolean value);
    public void realmSet$olmInboundGroupSessionData(String value);
}
