/*
 * Stores one group's profile, room ids and user ids, keyed by group id, with membership kept as an
 * enum name behind a typed property.
 */
package im.vector.matrix.android.internal.database.model

import im.vector.matrix.android.api.session.room.model.Membership
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A group's profile, rooms and users, as fetched from the homeserver. */
internal open class GroupSummaryEntity(@PrimaryKey var groupId: String = "",
                                       var displayName: String = "",
                                       var shortDescription: String = "",
                                       var avatarUrl: String = "",
                                       var roomIds: RealmList<String> = RealmList(),
                                       var userIds: RealmList<String> = RealmList()
) : RealmObject() {

    /**
     * Reads as LEAVE until set.
     */
    private var membershipStr: String = Membership.LEAVE.name

    /**
     * valueOf throws if the stored text is not a Membership name.
     */
    var membership: Membership
        get() = Membership.valueOf(membershipStr)
        set(value) {
            membershipStr = value.name
        }

    companion object
}
