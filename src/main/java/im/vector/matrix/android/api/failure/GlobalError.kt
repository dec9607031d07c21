package im.vector.matrix.android.api.failure

/**
 * An error that concerns the whole session, not one request: handed to each [im.vector.matrix.android.api.session.Session.Listener].
 */
sealed class GlobalError {
    /** The homeserver refused the access token; with [softLogout] the user may sign in again and keep the session's data. */
    data class InvalidToken(val softLogout: Boolean) : GlobalError()

    /** The homeserver asks the user to accept its terms at [consentUri] first. */
    data class ConsentNotGivenError(val consentUri: String) : GlobalError()
}
