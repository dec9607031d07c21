/*
 * Stores one user's membership, name and avatar in one room. The row is keyed by the single
 * primaryKey string, while userId and roomId are indexed separately for lookups. Membership is
 * kept as an enum name behind a typed property.
 */
package im.vector.matrix.android.internal.database.model

import im.vector.matrix.android.api.session.room.model.Membership
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey

/** The current membership, name and avatar of one user in one room. */
internal open class RoomMemberSummaryEntity(@PrimaryKey var primaryKey: String = "",
                                            @Index var userId: String = "",
                                            @Index var roomId: String = "",
                                            @Index var displayName: String? = null,
                                            var avatarUrl: String? = null,
                                            var reason: String? = null,
                                            var isDirect: Boolean = false
) : RealmObject() {

    /**
     * Reads as LEAVE until set; valueOf in the getter throws on a name that is not a Membership
     * value.
     */
    private var membershipStr: String = Membership.LEAVE.name

    var membership: Membership
        get() = Membership.valueOf(membershipStr)
        set(value) {
            membershipStr = value.name
        }

    companion object
}
