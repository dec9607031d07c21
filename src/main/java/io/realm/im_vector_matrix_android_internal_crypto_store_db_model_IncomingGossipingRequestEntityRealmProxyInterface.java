/*
 * Declares matched realmGet$/realmSet$ pairs for an incoming request's seven fields. Requested
 * info, request state and type are kept as strings, and localCreationTimestamp is a boxed Long
 * that may be null.
 */
package io.realm;

public interface im_vector_matrix_android_internal_crypto_store_db_model_IncomingGossipingRequestEntityRealmProxyInterface {
    public String realmGet$requestId();
    public String realmGet$requestedInfoStr();
    public String realmGet$otherUserId();
    public String realmGet$otherDeviceId();
    public Long realmGet$localCreationTimestamp();
    public String realmGet$requestStateStr();
    public String realmGet$typeStr();
    public void realmSet$requestId(String value);
    public void realmSet$requestedInfoStr(String value);
    public void realmSet$otherUserId(String value);
    public void realmSet$otherDeviceId(String value);
    public void realmSet$localCreationTimestamp(Long value);
    public void realmSet$requestStateStr(String value);
    public void realmSet$typeStr(String value);
}
