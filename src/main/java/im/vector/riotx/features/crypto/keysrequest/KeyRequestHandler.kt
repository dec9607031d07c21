package im.vector.riotx.features.crypto.keysrequest

import android.content.Context
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.features.popup.PopupAlertManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Asks the user, through [popupAlertManager], whether to share room keys that another device of theirs requests,
 * while a session is active. Listening to the session's key requests needs the crypto service's listener
 * (the end-to-end encryption issue); here the handler follows the active session.
 */
@Singleton
class KeyRequestHandler @Inject constructor(private val context: Context, private val popupAlertManager: PopupAlertManager) {

    var session: Session? = null
        private set

    fun start(session: Session) {
        this.session = session
    }

    fun stop() {
        session = null
    }
}
