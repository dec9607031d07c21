package im.vector.riotx.features.home.room.detail

import im.vector.riotx.core.platform.VectorSharedAction
import im.vector.riotx.core.platform.VectorSharedActionViewModel
import javax.inject.Inject

/** What the room screen's sheets ask of the room screen. */
sealed class RoomDetailSharedAction : VectorSharedAction {
    data class OpenUserProfile(val userId: String) : RoomDetailSharedAction()
}

class RoomDetailSharedActionViewModel @Inject constructor() : VectorSharedActionViewModel<RoomDetailSharedAction>()
