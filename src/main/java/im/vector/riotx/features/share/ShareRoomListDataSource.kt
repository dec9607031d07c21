package im.vector.riotx.features.share

import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.riotx.core.utils.BehaviorDataSource
import javax.inject.Inject

/**
 * The rooms that something may be shared into, the latest list first to each new observer.
 */
class ShareRoomListDataSource @Inject constructor() : BehaviorDataSource<List<RoomSummary>>()
