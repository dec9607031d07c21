/*
 * Sets the membership of each group named in a /sync groups section, creating the group's entity
 * the first time it is seen. Joined groups are handled first, then invited, then left. A group
 * listed in several sections keeps the membership of the last one.
 */
package im.vector.matrix.android.internal.session.sync

import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.internal.database.model.GroupEntity
import im.vector.matrix.android.internal.database.model.GroupEntityFields
import im.vector.matrix.android.internal.session.sync.model.GroupsSyncResponse
import io.realm.Realm
import io.realm.kotlin.where
import javax.inject.Inject

/** Keeps the groups that the user joined, was invited to or left, as /sync reports them. */
internal class GroupSyncHandler @Inject constructor() {

    fun handle(realm: Realm, groupsSyncResponse: GroupsSyncResponse) {
        groupsSyncResponse.join.keys.forEach { handleGroup(realm, it, Membership.JOIN) }
        groupsSyncResponse.invite.keys.forEach { handleGroup(realm, it, Membership.INVITE) }
        groupsSyncResponse.leave.keys.forEach { handleGroup(realm, it, Membership.LEAVE) }
    }

    private fun handleGroup(realm: Realm, groupId: String, membership: Membership) {
        // Looked up by group id; if none exists, one is created with groupId as its primary key.
        val groupEntity = realm.where<GroupEntity>().equalTo(GroupEntityFields.GROUP_ID, groupId).findFirst()
                ?: realm.createObject(GroupEntity::class.java, groupId)
        groupEntity.membership = membership
    }
}
