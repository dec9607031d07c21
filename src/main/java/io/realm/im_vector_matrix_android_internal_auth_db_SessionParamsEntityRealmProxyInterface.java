/*
 * Declares realmGet$/realmSet$ pairs for five session parameter fields: four strings and the
 * primitive boolean isTokenValid, which therefore has no null state.
 */
package io.realm;

public interface im_vector_matrix_android_internal_auth_db_SessionParamsEntityRealmProxyInterface {
    public String realmGet$userId();
    public String realmGet$homeServerConnectionConfigJson();
    public String realmGet$credentialsJson();
    public String realmGet$sessionId();
    public boolean realmGet$isTokenValid();
    public void realmSet$userId(String value);
    public void realmSet$homeServerConnectionConfigJson(String value);
    public void realmSet$credentialsJson(String value);
    public void realmSet$sessionId(String value);
    public void realmSet$isTokenValid(boolean value);
}
