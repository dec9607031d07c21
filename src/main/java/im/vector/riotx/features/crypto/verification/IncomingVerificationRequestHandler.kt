package im.vector.riotx.features.crypto.verification

import android.content.Context
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.features.popup.PopupAlertManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the user, through [popupAlertManager], of verification requests from other users and devices while a session
 * is active. Listening to the session's verification service needs the crypto service (the end-to-end encryption
 * issue); here the handler follows the active session.
 */
@Singleton
class IncomingVerificationRequestHandler @Inject constructor(private val context: Context,
                                                             private val popupAlertManager: PopupAlertManager) {

    var session: Session? = null
        private set

    fun start(session: Session) {
        this.session = session
    }

    fun stop() {
        session = null
    }
}
