/*
 * Declares accessors for four strings (primary key, session id, device key and session data) and
 * for lastReceivedMessageTs, a primitive long that cannot be null.
 */
package io.realm;

public interface im_vector_matrix_android_internal_crypto_store_db_model_OlmSessionEntityRealmProxyInterface {
    public String realmGet$primaryKey();
    public String realmGet$sessionId();
    public String realmGet$deviceKey();
    public String realmGet$olmSessionData();
    public long realmGet$lastReceivedMessageTs();
    public void realmSet$primaryKey(String value);
    public void realmSet$sessionId(String value);
    public void realmSet$deviceKey(String value);
    public void realmSet$olmSessionData(String value);
    public void realmSet$lastReceivedMessageTs(long value);
}
