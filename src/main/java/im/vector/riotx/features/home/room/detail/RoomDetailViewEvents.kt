/*
 * One-off events that the room screen's view model posts for its fragment to act on once, apart
 * from the lasting view state. They cover failures, a sent message, navigation to an event, the
 * outcomes of slash commands, sticker and integration prompts, a file ready to share and a filed
 * report.
 */
package im.vector.riotx.features.home.room.detail

import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.features.command.Command
import java.io.File

sealed class RoomDetailViewEvents : VectorViewEvents {
    data class Failure(val throwable: Throwable) : RoomDetailViewEvents()
    object MessageSent : RoomDetailViewEvents()
    data class NavigateToEvent(val eventId: String) : RoomDetailViewEvents()

    /**
     * SlashCommandHandled is posted as soon as a command is accepted. SlashCommandResultOk and
     * SlashCommandResultError follow only for commands that wait on the homeserver's answer.
     */
    object SlashCommandHandled : RoomDetailViewEvents()
    object SlashCommandResultOk : RoomDetailViewEvents()
    data class SlashCommandResultError(val throwable: Throwable) : RoomDetailViewEvents()
    data class SlashCommandError(val command: Command) : RoomDetailViewEvents()
    data class SlashCommandUnknown(val command: String) : RoomDetailViewEvents()
    object SlashCommandNotImplemented : RoomDetailViewEvents()

    object DisplayEnableIntegrationsWarning : RoomDetailViewEvents()
    object OpenIntegrationManager : RoomDetailViewEvents()
    data class OpenStickerPicker(val widget: Widget) : RoomDetailViewEvents()
    data class FileReadyForSharing(val file: File) : RoomDetailViewEvents()
    object ContentReported : RoomDetailViewEvents()
}
