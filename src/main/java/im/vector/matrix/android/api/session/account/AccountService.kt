package im.vector.matrix.android.api.session.account

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.util.Cancelable

/**
 * The user's account on the homeserver.
 */
interface AccountService {

    /**
     * Changes the password of the account.
     * @param password the current password
     * @param newPassword the new password
     */
    fun changePassword(password: String, newPassword: String, callback: MatrixCallback<Unit>): Cancelable

    /**
     * Deactivates the account for good, and signs the session out. With [eraseAllData] the homeserver
     * is also asked to forget the messages that the user sent.
     */
    fun deactivateAccount(password: String, eraseAllData: Boolean, callback: MatrixCallback<Unit>): Cancelable
}
