/*
 * String constants for the five stored fields of session parameters, each value the camelCase form
 * of its name; HOME_SERVER_CONNECTION_CONFIG_JSON has the same value as the constant in
 * PendingSessionEntityFields.
 */
package im.vector.matrix.android.internal.auth.db;

public final class SessionParamsEntityFields {
    public static final String USER_ID = "userId";
    public static final String CREDENTIALS_JSON = "credentialsJson";
    public static final String HOME_SERVER_CONNECTION_CONFIG_JSON = "homeServerConnectionConfigJson";
    public static final String IS_TOKEN_VALID = "isTokenValid";
    public static final String SESSION_ID = "sessionId";
}
