/*
 * Request body for a password change, with the current password carried as user-password auth.
 */
package im.vector.matrix.android.internal.session.account

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth

internal data class ChangePasswordParams(
        @Json(name = "auth") val auth: UserPasswordAuth,
        @Json(name = "new_password") val newPassword: String
) {
    companion object {
        /**
         * The old password, not the new one, goes into the auth object, paired with the user id.
         */
        fun create(userId: String, oldPassword: String, newPassword: String) =
                ChangePasswordParams(UserPasswordAuth(user = userId, password = oldPassword), newPassword)
    }
}
