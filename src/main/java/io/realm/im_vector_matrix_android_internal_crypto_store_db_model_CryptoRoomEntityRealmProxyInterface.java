/*
 * Declares accessors for a room's id, its algorithm and two flags.
 */
package io.realm;

public interface im_vector_matrix_android_internal_crypto_store_db_model_CryptoRoomEntityRealmProxyInterface {
    public String realmGet$roomId();
    public String realmGet$algorithm();
    public boolean realmGet$blacklistUnverifiedDevices();
    /**
     * shouldEncryptForInvitedMembers is a boxed Boolean, so it can be null, unlike the primitive
     * blacklistUnverifiedDevices.
     */
    public Boolean realmGet$shouldEncryptForInvitedMembers();
    public void realmSet$roomId(String value);
    public void realmSet$algorithm(String value);
    public void realmSet$blacklistUnverifiedDevices(boolean value);
    public void realmSet$shouldEncryptForInvitedMembers(Boolean value);
}
