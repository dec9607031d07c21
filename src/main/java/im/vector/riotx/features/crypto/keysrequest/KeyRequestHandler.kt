/*
 * Turns incoming room key requests from the session's crypto service into popup alerts and takes
 * them down again on cancellation. start() registers this singleton as the listener and remembers
 * the session, and stop() unregisters it. Between those two calls, each request posts an alert
 * whose id is built from user, device and request id, so the matching cancellation removes exactly
 * that alert. The Share and Ignore buttons run the callbacks carried by the request itself.
 */
package im.vector.riotx.features.crypto.keysrequest

import android.content.Context
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.keyshare.GossipingRequestListener
import im.vector.matrix.android.internal.crypto.IncomingRoomKeyRequest
import im.vector.riotx.R
import im.vector.riotx.features.popup.PopupAlertManager
import im.vector.riotx.features.popup.VectorAlert
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Asks the user, through [popupAlertManager], whether to share room keys that another, unverified, device of theirs
 * requests, while a session is active; the alert goes away when the device cancels its request.
 */
@Singleton
class KeyRequestHandler @Inject constructor(private val context: Context, private val popupAlertManager: PopupAlertManager)
    : GossipingRequestListener {

    /**
     * Kept so stop() knows which crypto service to unregister from; null before start() and after
     * stop().
     */
    var session: Session? = null
        private set

    fun start(session: Session) {
        this.session = session
        session.cryptoService().addRoomKeysRequestListener(this)
    }

    fun stop() {
        session?.cryptoService()?.removeRoomKeysRequestListener(this)
        session = null
    }

    override fun onRoomKeyRequest(request: IncomingRoomKeyRequest) {
        // A request without a user id is dropped and gets no alert.
        val userId = request.userId ?: return
        // Falls back to the raw device id when there is no session, the device is unknown or it
        // has no display name.
        val deviceName = session?.cryptoService()?.getCryptoDeviceInfo(userId, request.deviceId)?.displayName() ?: request.deviceId
        val alert = VectorAlert(alertUid(request),
                context.getString(R.string.key_request_alert_title),
                context.getString(R.string.key_request_alert_content, deviceName),
                null)
        // When the request carries no share or ignore callback, its button only closes the alert.
        alert.addButton(context.getString(R.string.key_request_alert_share), Runnable { request.share?.run() })
        alert.addButton(context.getString(R.string.verification_request_alert_ignore), Runnable { request.ignore?.run() })
        popupAlertManager.postVectorAlert(alert)
    }

    override fun onRoomKeyRequestCancellation(request: IncomingRoomKeyRequest) {
        popupAlertManager.cancelAlert(alertUid(request))
    }

    /**
     * For user "u", device "D1" and request "r1" this gives "keyRequest_u_D1_r1"; a request and
     * its cancellation must agree on all three to match.
     */
    private fun alertUid(request: IncomingRoomKeyRequest) = "keyRequest_${request.userId}_${request.deviceId}_${request.requestId}"
}
