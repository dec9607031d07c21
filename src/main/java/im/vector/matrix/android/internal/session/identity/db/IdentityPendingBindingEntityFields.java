/*
 * Holds the field names of a pending-binding record as string constants, so queries and updates
 * need not repeat literal text.
 */
package im.vector.matrix.android.internal.session.identity.db;

public final class IdentityPendingBindingEntityFields {
    public static final String SID = "sid";
    public static final String CLIENT_SECRET = "clientSecret";
    public static final String THREE_PID = "threePid";
    public static final String SEND_ATTEMPT = "sendAttempt";
}
