/*
 * The screens that the room profile asks its activity to open. `RoomProfileFragment` posts them
 * through `RoomProfileSharedActionViewModel`, and `RoomProfileActivity` observes it and pushes the
 * matching fragment.
 */
package im.vector.riotx.features.roomprofile

import im.vector.riotx.core.platform.VectorSharedAction
import im.vector.riotx.core.platform.VectorSharedActionViewModel
import javax.inject.Inject

/**
 * The screens that the room profile opens in its activity.
 */
sealed class RoomProfileSharedAction : VectorSharedAction {
    object OpenRoomSettings : RoomProfileSharedAction()
    object OpenRoomUploads : RoomProfileSharedAction()
    object OpenRoomMembers : RoomProfileSharedAction()
}

/**
 * Carries the actions from the fragment to the activity; both use its activity-scoped instance.
 */
class RoomProfileSharedActionViewModel @Inject constructor() : VectorSharedActionViewModel<RoomProfileSharedAction>()
