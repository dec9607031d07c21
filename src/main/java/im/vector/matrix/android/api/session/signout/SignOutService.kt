package im.vector.matrix.android.api.session.signout

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.auth.data.Credentials
import im.vector.matrix.android.api.util.Cancelable

/**
 * Signs the session out, or in again after a soft logout.
 */
interface SignOutService {

    /** After a soft logout: signs in again with the password, keeping the session's data. */
    fun signInAgain(password: String, callback: MatrixCallback<Unit>): Cancelable

    /** After a soft logout: keeps the session with the credentials that single sign-on gave. */
    fun updateCredentials(credentials: Credentials, callback: MatrixCallback<Unit>): Cancelable

    /**
     * Signs out and deletes the session's data.
     * @param signOutFromHomeserver false to skip the homeserver's logout, when the token is already invalid
     */
    fun signOut(signOutFromHomeserver: Boolean, callback: MatrixCallback<Unit>): Cancelable
}
