/*
 * Declares getter and setter pairs, prefixed realmGet$ and realmSet$, for seven fields of a
 * pending session record; each getter has a setter taking the same type.
 */
package io.realm;

public interface im_vector_matrix_android_internal_auth_db_PendingSessionEntityRealmProxyInterface {
    public boolean realmGet$isRegistrationStarted();
    public String realmGet$homeServerConnectionConfigJson();
    public String realmGet$clientSecret();
    /**
     * sendAttempt is a primitive int, so it cannot be null and has no unset state distinct from a
     * number.
     */
    public int realmGet$sendAttempt();
    public String realmGet$currentSession();
    public String realmGet$currentThreePidDataJson();
    public String realmGet$resetPasswordDataJson();
    public void realmSet$isRegistrationStarted(boolean value);
    public void realmSet$homeServerConnectionConfigJson(String value);
    public void realmSet$clientSecret(String value);
    public void realmSet$sendAttempt(int value);
    public void realmSet$currentSession(String value);
    public void realmSet$currentThreePidDataJson(String value);
    public void realmSet$resetPasswordDataJson(String value);
}
