/*
 * Keeps posted alerts in a first-in-first-out queue and shows one at a time, as an AlertDialog on
 * the activity last reported by onNewActivityDisplayed. Every access to the queue is locked, and
 * postVectorAlert and cancelAlert reach the dialog state only through posts to the main looper.
 * When a dialog ends, by a button or by being cancelled, currentAlertDone clears the current alert
 * and shows the next one that fits the activity.
 */
package im.vector.riotx.features.popup

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import dagger.Lazy
import im.vector.riotx.features.home.AvatarRenderer
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shows the alerts that the app posts (key requests, verification requests...) one at a time,
 * on the screen that is displayed, and keeps the others queued until then.
 */
@Singleton
class PopupAlertManager @Inject constructor(private val avatarRenderer: Lazy<AvatarRenderer>) {

    /**
     * Held weakly so a finished activity isn't kept alive; once it is gone, nothing shows until
     * another activity is reported.
     */
    private var weakCurrentActivity: WeakReference<Activity>? = null
    private var currentAlerter: VectorAlert? = null
    private var currentDialog: AlertDialog? = null

    private val alertFiFo = mutableListOf<VectorAlert>()

    private val uiHandler = Handler(Looper.getMainLooper())

    fun postVectorAlert(alert: VectorAlert) {
        synchronized(alertFiFo) {
            alertFiFo.add(alert)
        }
        uiHandler.post { displayNextIfPossible() }
    }

    fun cancelAlert(uid: String) {
        synchronized(alertFiFo) {
            alertFiFo.removeAll { it.uid == uid }
        }
        // it could also be the current one
        if (currentAlerter?.uid == uid) {
            uiHandler.post { dismissCurrent() }
        }
    }

    /**
     * An alert that doesn't accept the new activity goes back to the front of the queue, so it is
     * the first one tried again.
     */
    fun onNewActivityDisplayed(activity: Activity) {
        // we want to remove existing popup on previous activity and display it on new one
        val current = currentAlerter
        if (current != null) {
            currentDialog?.dismiss()
            currentDialog = null
        }
        weakCurrentActivity = WeakReference(activity)
        if (current != null) {
            if (current.shouldBeDisplayedIn(activity)) {
                showAlert(current, activity)
            } else {
                currentAlerter = null
                synchronized(alertFiFo) { alertFiFo.add(0, current) }
                displayNextIfPossible()
            }
        } else {
            displayNextIfPossible()
        }
    }

    private fun displayNextIfPossible() {
        val currentActivity = weakCurrentActivity?.get()
        if (currentAlerter != null || currentActivity == null) {
            // will retry later
            return
        }
        val next = synchronized(alertFiFo) {
            // Takes the first alert that accepts the activity and leaves the others queued: with
            // [A, B] where only B accepts, B shows and A stays first.
            alertFiFo.firstOrNull { it.shouldBeDisplayedIn(currentActivity) }?.also { alertFiFo.remove(it) }
        } ?: return
        currentAlerter = next
        showAlert(next, currentActivity)
    }

    private fun showAlert(alert: VectorAlert, activity: Activity) {
        val builder = AlertDialog.Builder(activity)
                .setTitle(alert.title)
                .setMessage(alert.description)
                .setOnCancelListener { alert.dismissedAction?.run(); currentAlertDone() }
        alert.iconId?.let { builder.setIcon(it) }
        // The first action becomes the positive button and the second the negative; any further
        // action gets no button.
        alert.actions.getOrNull(0)?.let { button -> builder.setPositiveButton(button.title) { _, _ -> button.action.run(); currentAlertDone() } }
        alert.actions.getOrNull(1)?.let { button -> builder.setNegativeButton(button.title) { _, _ -> button.action.run(); currentAlertDone() } }
        currentDialog = builder.show()
    }

    private fun dismissCurrent() {
        currentDialog?.dismiss()
        currentAlertDone()
    }

    private fun currentAlertDone() {
        currentDialog = null
        // Cleared before displayNextIfPossible, which returns at once while an alert is current.
        currentAlerter = null
        displayNextIfPossible()
    }
}
