/*
 * Holds seven string constants, each equal to the camelCase spelling of its own name, so code can
 * name the stored fields of a pending session with a checked constant instead of a loose literal.
 */
package im.vector.matrix.android.internal.auth.db;

public final class PendingSessionEntityFields {
    public static final String IS_REGISTRATION_STARTED = "isRegistrationStarted";
    public static final String CURRENT_SESSION = "currentSession";
    public static final String CLIENT_SECRET = "clientSecret";
    public static final String SEND_ATTEMPT = "sendAttempt";
    public static final String RESET_PASSWORD_DATA_JSON = "resetPasswordDataJson";
    public static final String CURRENT_THREE_PID_DATA_JSON = "currentThreePidDataJson";
    public static final String HOME_SERVER_CONNECTION_CONFIG_JSON = "homeServerConnectionConfigJson";
}
