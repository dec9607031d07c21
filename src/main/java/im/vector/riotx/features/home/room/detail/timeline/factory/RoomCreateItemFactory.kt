/*
 * Builds the item for a room's creation event. When the content names a predecessor room, the room
 * was upgraded and a fixed upgrade item is shown; otherwise the ordinary creation notice is shown.
 */
package im.vector.riotx.features.home.room.detail.timeline.factory

import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.resources.UserPreferencesProvider
import im.vector.riotx.features.home.room.detail.timeline.TimelineEventController
import im.vector.riotx.features.home.room.detail.timeline.item.RoomCreateItem_
import javax.inject.Inject

/** The creation of a room: for an upgraded room (with a predecessor) the item that says so, else its notice. */
class RoomCreateItemFactory @Inject constructor(private val stringProvider: StringProvider,
                                                private val userPreferencesProvider: UserPreferencesProvider,
                                                private val noticeItemFactory: NoticeItemFactory) {

    fun create(event: TimelineEvent, callback: TimelineEventController.Callback?): VectorEpoxyModel<*>? {
        // The predecessor is a nested JSON object, read as a plain map.
        val predecessor = event.root.content?.get("predecessor") as? Map<*, *>
        // No predecessor, or one without a string room_id, gives the creation notice, never
        // highlighted.
        val predecessorRoomId = predecessor?.get("room_id") as? String
                ?: return noticeItemFactory.create(event, false, callback)
        // The id is built from the predecessor's room id; TimelineItemFactory.create then replaces
        // it with the event's localId.
        return RoomCreateItem_()
                .id("room_create_$predecessorRoomId")
                .text(stringProvider.getString(R.string.room_create_upgraded))
    }
}
