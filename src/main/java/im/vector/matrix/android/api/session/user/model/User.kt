package im.vector.matrix.android.api.session.user.model

/**
 * A user known to the session, with the profile last seen for it.
 */
data class User(
        val userId: String,
        val displayName: String? = null,
        val avatarUrl: String? = null
)
