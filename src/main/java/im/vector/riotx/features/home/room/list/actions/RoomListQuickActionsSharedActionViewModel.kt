package im.vector.riotx.features.home.room.list.actions

import im.vector.riotx.core.platform.VectorSharedActionViewModel
import javax.inject.Inject

/**
 * Passes the quick action picked in a room's bottom sheet to the room list.
 */
class RoomListQuickActionsSharedActionViewModel @Inject constructor() : VectorSharedActionViewModel<RoomListQuickActionsSharedAction>()
