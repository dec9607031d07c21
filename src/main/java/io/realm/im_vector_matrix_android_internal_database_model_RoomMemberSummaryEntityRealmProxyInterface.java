/*
 * Declares realmGet$/realmSet$ accessor pairs for a member record: seven String fields, among them
 * a primaryKey kept alongside separate userId and roomId values, plus one primitive boolean.
 */
package io.realm;

public interface im_vector_matrix_android_internal_database_model_RoomMemberSummaryEntityRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$roomId();
    public void realmSet$roomId(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$avatarUrl();
    public void realmSet$avatarUrl(String value);
    public String realmGet$membershipStr();
    public void realmSet$membershipStr(String value);
    /**
     * isDirect is a primitive boolean, so unlike every String field in this interface it has no
     * null state.
     */
    public boolean realmGet$isDirect();
    public void realmSet$isDirect(boolean value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
}
