/*
 * Writes the fully-read event id to two places, the room summary's readMarkerId and the room's
 * ReadMarkerEntity, creating either one when it is missing. Null content changes nothing.
 */
package im.vector.matrix.android.internal.session.sync

import im.vector.matrix.android.internal.database.model.ReadMarkerEntity
import im.vector.matrix.android.internal.database.model.RoomSummaryEntity
import im.vector.matrix.android.internal.database.query.getOrCreate
import im.vector.matrix.android.internal.session.room.read.FullyReadContent
import io.realm.Realm
import javax.inject.Inject

/** Keeps the user's fully-read marker of a room (m.fully_read) in the store. */
internal class RoomFullyReadHandler @Inject constructor() {

    fun handle(realm: Realm, roomId: String, content: FullyReadContent?) {
        if (content == null) {
            return
        }
        RoomSummaryEntity.getOrCreate(realm, roomId).apply {
            readMarkerId = content.eventId
        }
        ReadMarkerEntity.getOrCreate(realm, roomId).apply {
            this.eventId = content.eventId
        }
    }
}
