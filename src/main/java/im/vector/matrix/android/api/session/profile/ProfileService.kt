package im.vector.matrix.android.api.session.profile

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.identity.ThreePid
import im.vector.matrix.android.api.util.Cancelable
import im.vector.matrix.android.api.util.JsonDict

/**
 * The profiles of users (display name, avatar) and the third-party ids of the session's user.
 */
interface ProfileService {

    companion object Constants {
        const val DISPLAY_NAME_KEY = "displayname"
        const val AVATAR_URL_KEY = "avatar_url"
    }

    /** The display name of [userId], from the homeserver; null if it has none. */
    fun getDisplayName(userId: String, matrixCallback: MatrixCallback<String?>): Cancelable

    /** The mxc url of the avatar of [userId], from the homeserver; null if it has none. */
    fun getAvatarUrl(userId: String, matrixCallback: MatrixCallback<String?>): Cancelable

    /** The whole profile of [userId], from the homeserver. */
    fun getProfile(userId: String, matrixCallback: MatrixCallback<JsonDict>): Cancelable

    /** The third-party ids of the user, as last fetched. */
    fun getThreePids(): List<ThreePid>

    /** As [getThreePids], kept up to date; with [refreshData] they are fetched again from the homeserver first. */
    fun getThreePidsLive(refreshData: Boolean): LiveData<List<ThreePid>>
}
