package im.vector.riotx.features

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.home.HomeActivity
import im.vector.riotx.features.login.LoginActivity
import im.vector.riotx.features.notifications.NotificationDrawerManager
import im.vector.riotx.features.settings.VectorPreferences
import im.vector.riotx.features.signout.hard.SignedOutActivity
import im.vector.riotx.features.signout.soft.SoftLogoutActivity
import im.vector.riotx.features.ui.UiStateRepository
import javax.inject.Inject

/**
 * The launcher: the home for a signed-in user, the soft logout screen for a session whose token was refused, the
 * sign-in screens otherwise. Where a session ends, too: it clears the session's notifications and UI state, and opens
 * the soft logout screen, or signs the session out on this device and opens the signed-out screen, or the sign-in
 * screens after the user signed out.
 */
class MainActivity : VectorBaseActivity() {

    @Inject lateinit var notificationDrawerManager: NotificationDrawerManager
    @Inject lateinit var sessionHolder: ActiveSessionHolder
    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var uiStateRepository: UiStateRepository

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = sessionHolder.getSafeActiveSession()
        when (val end = intent.getIntExtra(EXTRA_END, 0)) {
            0           -> start(when {
                session == null      -> LoginActivity.newIntent(this)
                !session.isOpenable -> SoftLogoutActivity.newIntent(this)
                else                 -> Intent(this, HomeActivity::class.java)
            })
            SOFT_LOGOUT -> {
                notificationDrawerManager.clearAllEvents()
                start(SoftLogoutActivity.newIntent(this))
            }
            else        -> {
                notificationDrawerManager.clearAllEvents()
                uiStateRepository.reset()
                vectorPreferences.storeUnknownDeviceDismissedList(emptySet())
                if (end == HARD_LOGOUT && session != null) signOutHere(session) else start(LoginActivity.newIntent(this))
            }
        }
    }

    /** The homeserver ended the session for good: its data goes from this device too. */
    private fun signOutHere(session: Session) {
        session.signOut(false, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) = onSignedOut(null)

            override fun onFailure(failure: Throwable) = onSignedOut(failure)
        })
    }

    private fun onSignedOut(failure: Throwable?) {
        sessionHolder.clearActiveSession()
        if (failure == null) return start(SignedOutActivity.newIntent(this))
        AlertDialog.Builder(this)
                .setMessage(errorFormatter.toHumanReadable(failure))
                .setPositiveButton(android.R.string.ok) { _, _ -> start(SignedOutActivity.newIntent(this)) }
                .setCancelable(false)
                .show()
    }

    private fun start(intent: Intent) {
        startActivity(intent)
        finish()
    }

    companion object {
        private const val EXTRA_END = "EXTRA_END"
        /** How a session ended: the user signed out; the homeserver refused its token as a soft logout; or for good. */
        const val SIGNED_OUT = 1
        const val SOFT_LOGOUT = 2
        const val HARD_LOGOUT = 3

        fun newIntent(context: Context, end: Int): Intent = Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_END, end)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
