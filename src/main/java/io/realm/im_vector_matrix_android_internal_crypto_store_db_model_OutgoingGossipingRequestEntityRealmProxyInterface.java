/*
 * Declares matched realmGet$/realmSet$ pairs for five string fields of an outgoing request;
 * recipients, requested info, request state and type are all held as strings rather than typed
 * values.
 */
package io.realm;

public interface im_vector_matrix_android_internal_crypto_store_db_model_OutgoingGossipingRequestEntityRealmProxyInterface {
    public String realmGet$requestId();
    public String realmGet$recipientsData();
    public String realmGet$requestedInfoStr();
    public String realmGet$requestStateStr();
    public String realmGet$typeStr();
    public void realmSet$requestId(String value);
    public void realmSet$recipientsData(String value);
    public void realmSet$requestedInfoStr(String value);
    public void realmSet$requestStateStr(String value);
    public void realmSet$typeStr(String value);
}
