/*
 * Declares getter and setter pairs for a device's id, its last seen IP, its last seen time as a
 * nullable boxed Long, and its display name.
 */
package io.realm;

public interface im_vector_matrix_android_internal_crypto_store_db_model_MyDeviceLastSeenInfoEntityRealmProxyInterface {
    public String realmGet$deviceId();
    public String realmGet$lastSeenIp();
    public Long realmGet$lastSeenTs();
    public String realmGet$displayName();
    public void realmSet$deviceId(String value);
    public void realmSet$lastSeenIp(String value);
    public void realmSet$lastSeenTs(Long value);
    public void realmSet$displayName(String value);
}
