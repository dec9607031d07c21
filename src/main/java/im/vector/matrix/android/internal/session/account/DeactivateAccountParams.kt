package im.vector.matrix.android.internal.session.account

import com.squareup.moshi.Json
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth

internal data class DeactivateAccountParams(
        @Json(name = "auth") val auth: UserPasswordAuth,
        // Asks the homeserver to forget the messages that the user sent
        @Json(name = "erase") val erase: Boolean
) {
    companion object {
        fun create(userId: String, password: String, erase: Boolean) =
                DeactivateAccountParams(UserPasswordAuth(user = userId, password = password), erase)
    }
}
