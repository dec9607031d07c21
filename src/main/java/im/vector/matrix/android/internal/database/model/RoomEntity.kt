/*
 * Stores a room's timeline chunks and its events still being sent, keyed by room id; ChunkEntity's
 * room back link resolves through the chunks list here.
 */
package im.vector.matrix.android.internal.database.model

import im.vector.matrix.android.api.session.room.model.Membership
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A room: its timeline chunks, the events being sent, and the user's membership. */
internal open class RoomEntity(@PrimaryKey var roomId: String = "",
                               var chunks: RealmList<ChunkEntity> = RealmList(),
                               var sendingTimelineEvents: RealmList<TimelineEventEntity> = RealmList(),
                               var areAllMembersLoaded: Boolean = false
) : RealmObject() {

    /**
     * Defaults to INVITE, not LEAVE as the member and group models do; the getter's valueOf throws
     * on an unknown name.
     */
    private var membershipStr: String = Membership.INVITE.name

    var membership: Membership
        get() = Membership.valueOf(membershipStr)
        set(value) {
            membershipStr = value.name
        }

    companion object
}
