/*
 * Field names for a homeserver capabilities model: password change, default identity server URL,
 * last update timestamp, last identity server version supported and maximum upload file size.
 */
package im.vector.matrix.android.internal.database.model;

public final class HomeServerCapabilitiesEntityFields {
    public final static String CAN_CHANGE_PASSWORD = "canChangePassword";
    public final static String DEFAULT_IDENTITY_SERVER_URL = "defaultIdentityServerUrl";
    public final static String LAST_UPDATED_TIMESTAMP = "lastUpdatedTimestamp";
    public final static String LAST_VERSION_IDENTITY_SERVER_SUPPORTED = "lastVersionIdentityServerSupported";
    public final static String MAX_UPLOAD_FILE_SIZE = "maxUploadFileSize";
}
