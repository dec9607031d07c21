package im.vector.matrix.android.api.auth.login

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.util.Cancelable

interface LoginWizard {

    /**
     * Signs in with a password. [login] is a user name, a Matrix id or an email address.
     */
    fun login(login: String,
              password: String,
              deviceName: String,
              callback: MatrixCallback<Session>): Cancelable

    /**
     * Signs in with a login token, such as single sign-on hands out.
     */
    fun loginWithToken(loginToken: String, callback: MatrixCallback<Session>): Cancelable

    /**
     * First step of a password reset: the homeserver mails a validation link to [email].
     */
    fun resetPassword(email: String,
                      newPassword: String,
                      callback: MatrixCallback<Unit>): Cancelable

    /**
     * Second step of a password reset, once the user has followed the link of the mail.
     */
    fun resetPasswordMailConfirmed(callback: MatrixCallback<Unit>): Cancelable
}
