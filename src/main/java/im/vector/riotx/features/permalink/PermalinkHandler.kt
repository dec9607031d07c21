package im.vector.riotx.features.permalink

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.features.navigation.Navigator
import javax.inject.Inject

/**
 * Opens a matrix.to link in the app: a room id link (optionally with an event id) opens the room, a user link opens the
 * user's profile. Any other link goes to the browser.
 */
class PermalinkHandler @Inject constructor(private val activeSessionHolder: ActiveSessionHolder,
                                           private val navigator: Navigator) {

    /** Returns true when the link was opened in the app. */
    fun launch(context: Context, deepLink: String?): Boolean {
        val link = deepLink ?: return false
        val parts = link.substringAfter(MATRIX_TO_PREFIX, "").split("/").map { Uri.decode(it) }.filter { it.isNotEmpty() }
        val id = parts.firstOrNull()
        val handled = when {
            id == null                                    -> false
            id.startsWith("!") && hasRoom(id)             -> true.also { navigator.openRoom(context, id, parts.getOrNull(1)) }
            id.startsWith("@")                            -> true.also { navigator.openRoomMemberProfile(id, null, context) }
            else                                          -> false
        }
        if (!handled) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                return false
            }
        }
        return handled
    }

    private fun hasRoom(roomId: String) = activeSessionHolder.getSafeActiveSession()?.getRoom(roomId) != null

    companion object {
        const val MATRIX_TO_PREFIX = "https://matrix.to/#/"
    }
}
