package im.vector.riotx.features.popup

import android.app.Activity
import androidx.annotation.DrawableRes

/**
 * An alert that [PopupAlertManager] shows on top of the current screen; [uid] identifies it for cancelling.
 */
open class VectorAlert(val uid: String,
                       val title: String,
                       val description: String,
                       @DrawableRes val iconId: Int?) {

    data class Button(val title: String, val action: Runnable, val autoClose: Boolean)

    val actions = ArrayList<Button>()

    var contentAction: Runnable? = null
    var dismissedAction: Runnable? = null

    /** Whether the alert may show on [activity]. */
    var shouldBeDisplayedIn: ((Activity?) -> Boolean) = { true }

    fun addButton(title: String, action: Runnable, autoClose: Boolean = true) {
        actions.add(Button(title, action, autoClose))
    }
}
