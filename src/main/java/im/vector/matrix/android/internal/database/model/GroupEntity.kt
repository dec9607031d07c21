package im.vector.matrix.android.internal.database.model

import im.vector.matrix.android.api.session.room.model.Membership
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** A group (community) the user belongs to, was invited to or left. */
internal open class GroupEntity(@PrimaryKey var groupId: String = "") : RealmObject() {

    private var membershipStr: String = Membership.LEAVE.name

    var membership: Membership
        get() = Membership.valueOf(membershipStr)
        set(value) {
            membershipStr = value.name
        }

    companion object
}
