package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject

/** What the homeserver allows (password change, upload size) and when it was last asked. */
internal open class HomeServerCapabilitiesEntity(
        var canChangePassword: Boolean = true,
        var maxUploadFileSize: Long = MAX_UPLOAD_FILE_SIZE_UNKNOWN,
        var lastVersionIdentityServerSupported: Boolean = false,
        var defaultIdentityServerUrl: String? = null,
        var lastUpdatedTimestamp: Long = 0L
) : RealmObject() {

    companion object {
        const val MAX_UPLOAD_FILE_SIZE_UNKNOWN = -1L
    }
}
