/*
 * Declares matched getter and setter pairs for seven fields of a gossiping event. Six are strings,
 * including the send state held as a string, and ageLocalTs is a boxed Long that may be null.
 */
package io.realm;

public interface im_vector_matrix_android_internal_crypto_store_db_model_GossipingEventEntityRealmProxyInterface {
    public String realmGet$type();
    public String realmGet$sender();
    public String realmGet$content();
    public String realmGet$decryptionResultJson();
    public String realmGet$decryptionErrorCode();
    public String realmGet$sendStateStr();
    public Long realmGet$ageLocalTs();
    public void realmSet$type(String value);
    public void realmSet$sender(String value);
    public void realmSet$content(String value);
    public void realmSet$decryptionResultJson(String value);
    public void realmSet$decryptionErrorCode(String value);
    public void realmSet$sendStateStr(String value);
    public void realmSet$ageLocalTs(Long value);
}
