package im.vector.matrix.android.api.session.homeserver

/**
 * What the homeserver lets this user do, as last fetched.
 */
data class HomeServerCapabilities(
        /** False when the homeserver refuses password changes. */
        val canChangePassword: Boolean = true,
        /** The largest upload in bytes, or [MAX_UPLOAD_FILE_SIZE_UNKNOWN]. */
        val maxUploadFileSize: Long = MAX_UPLOAD_FILE_SIZE_UNKNOWN,
        /** Whether the homeserver supports the identity server API v2 that this library speaks. */
        val lastVersionIdentityServerSupported: Boolean = false,
        /** The identity server that the homeserver's well-known file names, if any. */
        val defaultIdentityServerUrl: String? = null
) {
    companion object {
        const val MAX_UPLOAD_FILE_SIZE_UNKNOWN = -1L
    }
}
