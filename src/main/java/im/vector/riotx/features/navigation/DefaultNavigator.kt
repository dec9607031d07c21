/*
 * Implements Navigator by starting activities. Each method builds the intent with the target
 * activity's own factory, passes along the ids or arguments it receives, and starts it from the
 * context the caller gives. As a singleton, it holds no context of its own. The two widget screens
 * are the only ones whose arguments come from a helper, WidgetArgsBuilder.
 */
package im.vector.riotx.features.navigation

import android.content.Context
import im.vector.matrix.android.api.session.room.model.roomdirectory.PublicRoom
import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.riotx.core.di.ActiveSessionHolder
import im.vector.riotx.features.createdirect.CreateDirectRoomActivity
import im.vector.riotx.features.crypto.verification.SupportedVerificationMethodsProvider
import im.vector.riotx.features.home.room.detail.RoomDetailActivity
import im.vector.riotx.features.home.room.detail.RoomDetailArgs
import im.vector.riotx.features.invite.InviteUsersToRoomActivity
import im.vector.riotx.features.roomdirectory.RoomDirectoryActivity
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomActivity
import im.vector.riotx.features.roomdirectory.roompreview.RoomPreviewActivity
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileActivity
import im.vector.riotx.features.roommemberprofile.RoomMemberProfileArgs
import im.vector.riotx.features.roomprofile.RoomProfileActivity
import im.vector.riotx.features.settings.VectorPreferences
import im.vector.riotx.features.widgets.WidgetActivity
import im.vector.riotx.features.settings.VectorSettingsActivity
import im.vector.riotx.features.widgets.WidgetArgsBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultNavigator @Inject constructor(
        private val sessionHolder: ActiveSessionHolder,
        private val vectorPreferences: VectorPreferences,
        private val widgetArgsBuilder: WidgetArgsBuilder,
        private val supportedVerificationMethodsProvider: SupportedVerificationMethodsProvider
) : Navigator {

    /**
     * The event id may be null; RoomDetailArgs carries it unchanged along with the room id.
     */
    override fun openRoom(context: Context, roomId: String, eventId: String?) {
        context.startActivity(RoomDetailActivity.newIntent(context, RoomDetailArgs(roomId, eventId)))
    }

    override fun openRoomProfile(context: Context, roomId: String) {
        context.startActivity(RoomProfileActivity.newIntent(context, roomId))
    }

    /**
     * Unlike openRoomProfile, this method takes the context last, as Navigator declares it. A null
     * room id is passed through unchanged in RoomMemberProfileArgs.
     */
    override fun openRoomMemberProfile(userId: String, roomId: String?, context: Context) {
        context.startActivity(RoomMemberProfileActivity.newIntent(context, RoomMemberProfileArgs(userId, roomId)))
    }

    override fun openRoomDirectory(context: Context, initialFilter: String) {
        context.startActivity(RoomDirectoryActivity.getIntent(context, initialFilter))
    }

    override fun openCreateRoom(context: Context, initialName: String) {
        context.startActivity(CreateRoomActivity.getIntent(context, initialName))
    }

    /**
     * The whole PublicRoom goes to the preview screen's intent, not just its id.
     */
    override fun openRoomPreview(publicRoom: PublicRoom, context: Context) {
        context.startActivity(RoomPreviewActivity.getIntent(context, publicRoom))
    }

    /**
     * Both widget methods open the same WidgetActivity and differ only in their arguments. Here
     * the integration id and screen may be null and are passed to the builder as they are.
     */
    override fun openIntegrationManager(context: Context, roomId: String, integId: String?, screen: String?) {
        context.startActivity(WidgetActivity.newIntent(context, widgetArgsBuilder.buildIntegrationManagerArgs(roomId, integId, screen)))
    }

    /**
     * A room widget's arguments are built from the room id and the Widget itself.
     */
    override fun openRoomWidget(context: Context, roomId: String, widget: Widget) {
        context.startActivity(WidgetActivity.newIntent(context, widgetArgsBuilder.buildRoomWidgetArgs(roomId, widget)))
    }

    override fun openCreateDirectRoom(context: Context) {
        context.startActivity(CreateDirectRoomActivity.getIntent(context))
    }

    override fun openInviteUsersToRoom(context: Context, roomId: String) {
        context.startActivity(InviteUsersToRoomActivity.getIntent(context, roomId))
    }

    override fun openSettings(context: Context) {
        context.startActivity(VectorSettingsActivity.getIntent(context))
    }
}
