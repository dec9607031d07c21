/*
 * Listens to one session's verification service between start and stop, and posts a popup alert
 * for each incoming request. The alert remembers the activity it is shown in, so View opens the
 * VerificationBottomSheet there, while Ignore cancels the request. The alert is withdrawn, matched
 * by transaction id, once the request becomes ready or finished.
 */
package im.vector.riotx.features.crypto.verification

import android.app.Activity
import android.content.Context
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.verification.PendingVerificationRequest
import im.vector.matrix.android.api.session.crypto.verification.VerificationService
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.popup.PopupAlertManager
import im.vector.riotx.features.popup.VectorAlert
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the user, through [popupAlertManager], of verification requests from other users and devices while a session
 * is active; viewing it opens the [VerificationBottomSheet] on the request, the alert goes away once the request is
 * answered or ended, and ignoring it cancels the request.
 */
@Singleton
class IncomingVerificationRequestHandler @Inject constructor(private val context: Context,
                                                             private val popupAlertManager: PopupAlertManager) : VerificationService.Listener {

    /**
     * Set only by start and cleared by stop. The listener callbacks read it for names and for
     * cancelling.
     */
    var session: Session? = null
        private set

    fun start(session: Session) {
        this.session = session
        session.cryptoService().verificationService().addListener(this)
    }

    fun stop() {
        session?.cryptoService()?.verificationService()?.removeListener(this)
        session = null
    }

    override fun verificationRequestCreated(pr: PendingVerificationRequest) {
        // Outgoing requests get no alert.
        if (!pr.isIncoming) return
        // Falls back to the raw user id when the user or the display name is unknown.
        val name = session?.getUser(pr.otherUserId)?.displayName ?: pr.otherUserId
        val alert = VectorAlert(alertUid(pr),
                context.getString(R.string.verification_request_alert_title),
                context.getString(R.string.verification_request_alert_content, name),
                null)
        // The sheet opens over the screen that shows the alert
        var shownIn: WeakReference<Activity>? = null
        // The alert manager calls this with the activity it would show in. Only VectorBaseActivity
        // screens are accepted, and the last activity asked is held weakly so it can still be
        // collected.
        alert.shouldBeDisplayedIn = { activity ->
            shownIn = activity?.let { WeakReference(it) }
            activity is VectorBaseActivity
        }
        alert.addButton(context.getString(R.string.verification_request_alert_view), Runnable {
            (shownIn?.get() as? VectorBaseActivity)?.let { activity ->
                VerificationBottomSheet.withArgs(VerificationBottomSheet.VerificationArgs(pr.otherUserId, pr.transactionId, pr.roomId))
                        .show(activity.supportFragmentManager, "VERIFICATION_REQUEST")
            }
        })
        alert.addButton(context.getString(R.string.verification_request_alert_ignore), Runnable {
            session?.cryptoService()?.verificationService()?.cancelVerificationRequest(pr.otherUserId, pr.transactionId)
        })
        popupAlertManager.postVectorAlert(alert)
    }

    override fun verificationRequestUpdated(pr: PendingVerificationRequest) {
        if (pr.isIncoming && (pr.isReady || pr.isFinished)) {
            // Uses the same uid as when posting, so the alert for this transaction goes away once
            // the request is answered or ends.
            popupAlertManager.cancelAlert(alertUid(pr))
        }
    }

    private fun alertUid(pr: PendingVerificationRequest) = "verificationRequest_${pr.transactionId}"
}
