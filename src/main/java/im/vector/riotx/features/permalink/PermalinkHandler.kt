package im.vector.riotx.features.permalink

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoom
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.features.link.LinkHandlerActivity
import im.vector.riotx.features.navigation.Navigator
import javax.inject.Inject

/**
 * Opens a matrix.to link in the app: a room id or alias link (optionally with an event id) opens the room, or the
 * room's preview when the user isn't in it; a user link opens the user's profile. Any other link goes to the other
 * apps that view it (a browser), never back to this one.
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
            id.startsWith("!")                            -> true.also { openRoom(context, id, null, parts.getOrNull(1)) }
            id.startsWith("#")                            -> true.also { openAlias(context, id, parts.getOrNull(1)) }
            id.startsWith("@")                            -> true.also { navigator.openRoomMemberProfile(id, null, context) }
            else                                          -> false
        }
        if (!handled) {
            // this app's own link handler would hand a matrix.to link back here
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            context.startActivity(Intent.createChooser(view, null)
                    .putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, arrayOf(ComponentName(context, LinkHandlerActivity::class.java)))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        return handled
    }

    /** The room of an alias, once the homeserver named it. */
    private fun openAlias(context: Context, alias: String, eventId: String?) {
        activeSessionHolder.getSafeActiveSession()?.getRoomIdByAlias(alias, true, object : MatrixCallback<String?> {
            override fun onSuccess(data: String?) {
                data?.let { openRoom(context, it, alias, eventId) }
            }
        })
    }

    /** A room of the session opens; another room's preview, as the room directory opens it, lets the user join. */
    private fun openRoom(context: Context, roomId: String, alias: String?, eventId: String?) {
        if (hasRoom(roomId)) {
            navigator.openRoom(context, roomId, eventId)
        } else {
            navigator.openRoomPreview(PublicRoom(roomId = roomId, canonicalAlias = alias), context)
        }
    }

    private fun hasRoom(roomId: String) = activeSessionHolder.getSafeActiveSession()?.getRoom(roomId) != null

    companion object {
        const val MATRIX_TO_PREFIX = "https://matrix.to/#/"
    }
}
