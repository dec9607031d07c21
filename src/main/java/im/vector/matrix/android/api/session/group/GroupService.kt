package im.vector.matrix.android.api.session.group

import androidx.lifecycle.LiveData
import im.vector.matrix.android.api.session.group.model.GroupSummary

/**
 * The groups (communities) that the user belongs to or is invited to.
 */
interface GroupService {

    fun getGroupSummary(groupId: String): GroupSummary?

    fun getGroupSummaries(): List<GroupSummary>

    fun getGroupSummariesLive(): LiveData<List<GroupSummary>>
}
