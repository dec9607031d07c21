package im.vector.riotx.features.roomdirectory

import im.vector.riotx.core.platform.VectorSharedAction
import im.vector.riotx.core.platform.VectorSharedActionViewModel
import javax.inject.Inject

/**
 * What the room directory's screens ask their activity: go back, pick another directory, create a room, close.
 */
sealed class RoomDirectorySharedAction : VectorSharedAction {
    object Back : RoomDirectorySharedAction()
    object CreateRoom : RoomDirectorySharedAction()
    object ChangeProtocol : RoomDirectorySharedAction()
    object Close : RoomDirectorySharedAction()
}

class RoomDirectorySharedActionViewModel @Inject constructor() : VectorSharedActionViewModel<RoomDirectorySharedAction>()
