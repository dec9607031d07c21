package im.vector.riotx.features.home.room.detail.timeline.action

import im.vector.riotx.core.platform.VectorSharedActionViewModel
import javax.inject.Inject

/** Carries the action picked in a message's actions sheet to the room's screen. */
class MessageSharedActionViewModel @Inject constructor() : VectorSharedActionViewModel<EventSharedAction>()
