/*
 * Replaces the tag set on a room's summary, fetched or created through getOrCreate, with the tags
 * of one event.
 */
package im.vector.matrix.android.internal.session.sync

import im.vector.matrix.android.api.session.room.model.tag.RoomTagContent
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.model.RoomTagEntity
import im.vector.matrix.android.internal.database.query.getOrCreate
import io.realm.Realm
import javax.inject.Inject

/** Keeps the tags of a room (m.tag) on its summary. */
internal class RoomTagHandler @Inject constructor() {

    fun handle(realm: Realm, roomId: String, content: RoomTagContent?) {
        // A null content leaves the stored tags untouched, while an empty tag map clears them.
        if (content == null) {
            return
        }
        // A tag keeps its order only when its params hold a number under "order": {"order": 0.5}
        // gives 0.5, and a string or missing params give null.
        val tags = content.tags.entries.map { (tagName, params) ->
            RoomTagEntity(tagName, (params?.get("order") as? Number)?.toDouble())
        }
        val roomSummaryEntity = RoomSummaryEntity.getOrCreate(realm, roomId)
        // Clearing before adding makes the event replace the whole set, so a tag left out of it is
        // dropped.
        roomSummaryEntity.tags.clear()
        roomSummaryEntity.tags.addAll(tags)
    }
}
