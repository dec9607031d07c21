package im.vector.riotx.features.roomdirectory.createroom

import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction

sealed class CreateRoomAction : VectorViewModelAction {
    data class SetName(val name: String) : CreateRoomAction()
    data class SetIsPublic(val isPublic: Boolean) : CreateRoomAction()
    data class SetIsInRoomDirectory(val isInRoomDirectory: Boolean) : CreateRoomAction()
    object Create : CreateRoomAction()
    object Reset : CreateRoomAction()
}

/** The create-room screen shows its request's result from the state: it has no one-time events. */
sealed class CreateRoomViewEvents : VectorViewEvents
