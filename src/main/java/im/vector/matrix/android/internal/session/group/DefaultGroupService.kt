/*
 * Reads group summaries from the session's Realm through Monarchy, either one at a time, as a
 * list, or as LiveData that updates on each change. Each entity is mapped to the GroupSummary
 * model.
 */
package im.vector.matrix.android.internal.session.group

import androidx.lifecycle.LiveData
import com.zhuinden.monarchy.Monarchy
import im.vector.matrix.android.api.session.group.GroupService
import im.vector.matrix.android.api.session.group.model.GroupSummary
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.internal.database.model.GroupSummaryEntity
import im.vector.matrix.android.internal.database.model.GroupSummaryEntityFields
import io.realm.Realm
import io.realm.kotlin.where
import javax.inject.Inject

internal class DefaultGroupService @Inject constructor(private val monarchy: Monarchy) : GroupService {

    /**
     * Looks up by id with no membership test, so a stored summary of any membership is returned;
     * the result is null when none matches.
     */
    override fun getGroupSummary(groupId: String): GroupSummary? {
        return monarchy.fetchAllMappedSync(
                { it.where<GroupSummaryEntity>().equalTo(GroupSummaryEntityFields.GROUP_ID, groupId) },
                { it.asDomain() }
        ).firstOrNull()
    }

    override fun getGroupSummaries(): List<GroupSummary> {
        return monarchy.fetchAllMappedSync({ groupSummariesQuery(it) }, { it.asDomain() })
    }

    override fun getGroupSummariesLive(): LiveData<List<GroupSummary>> {
        return monarchy.findAllMappedWithChanges({ groupSummariesQuery(it) }, { it.asDomain() })
    }

    /** The groups that the user is in or invited to. */
    private fun groupSummariesQuery(realm: Realm) = realm.where<GroupSummaryEntity>()
            .`in`(GroupSummaryEntityFields.MEMBERSHIP_STR, arrayOf(Membership.JOIN.name, Membership.INVITE.name))
}

/**
 * The Realm lists are copied with toList, so the model holds plain lists that do not depend on the
 * Realm object.
 */
private fun GroupSummaryEntity.asDomain() = GroupSummary(groupId, membership, displayName, shortDescription, avatarUrl, roomIds.toList(), userIds.toList())
