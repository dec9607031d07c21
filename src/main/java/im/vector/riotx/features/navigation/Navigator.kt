/*
 * Declares the screens a caller may open, each started from the Context it passes.
 * DefaultNavigator implements it by starting the matching activity.
 */
package im.vector.riotx.features.navigation

import android.content.Context
import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoom

/**
 * Opens the app's screens. The screens come with the later issues, each bringing its own entry here.
 */
interface Navigator {

    /**
     * Default values declared here reach callers through the interface, since Kotlin overrides
     * cannot declare defaults of their own.
     */
    fun openRoom(context: Context, roomId: String, eventId: String? = null)

    fun openRoomProfile(context: Context, roomId: String)

    /**
     * Several methods take the context last, so callers must follow each declared order.
     */
    fun openRoomMemberProfile(userId: String, roomId: String?, context: Context)

    fun openRoomDirectory(context: Context, initialFilter: String = "")

    fun openCreateRoom(context: Context, initialName: String = "")

    fun openRoomPreview(publicRoom: PublicRoom, context: Context)

    fun openIntegrationManager(context: Context, roomId: String, integId: String?, screen: String?)

    fun openRoomWidget(context: Context, roomId: String, widget: Widget)

    fun openCreateDirectRoom(context: Context)

    fun openInviteUsersToRoom(context: Context, roomId: String)

    fun openSettings(context: Context)
}
