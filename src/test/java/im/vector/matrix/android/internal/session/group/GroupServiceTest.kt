package im.vector.matrix.android.internal.session.group

import im.vector.matrix.android.internal.session.HomeserverTest
import homeserver.Group
import im.vector.matrix.android.api.session.group.model.GroupSummary
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.internal.database.model.GroupEntity
import im.vector.matrix.android.internal.session.SessionHarness
import im.vector.matrix.android.internal.session.await
import im.vector.matrix.android.internal.task.configureWith
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.withLock

@RunWith(RobolectricTestRunner::class)
class GroupServiceTest : HomeserverTest() {


    @Test
    fun fetchedGroupDataMakesTheSummariesOfTheJoinedGroups() {
        val s = SessionHarness(homeserver, "alice", "secret")
        homeserver.lock.withLock {
            homeserver.groups["+cats:localhost"] = Group("+cats:localhost", "Cats", "About cats").apply {
                userIds += listOf(s.userId, "@bob:localhost")
                roomIds += "!room:localhost"
            }
        }
        // The sync stores the groups that the user is in
        s.monarchy.runTransactionSync { it.insert(GroupEntity("+cats:localhost").apply { membership = Membership.JOIN }) }
        val groupService = DefaultGroupService_Factory.newInstance(s.monarchy)
        val task = DefaultGetGroupDataTask_Factory.newInstance(GroupModule.providesGroupAPI(s.retrofit), s.monarchy, s.eventBus)

        await<Unit> { task.configureWith(GetGroupDataTask.Params(listOf("+cats:localhost"))) { callback = it }.executeBy(s.taskExecutor) }

        val expected = GroupSummary("+cats:localhost", Membership.JOIN, "Cats", "About cats", "", listOf("!room:localhost"), listOf(s.userId, "@bob:localhost"))
        assertEquals(listOf(expected), groupService.getGroupSummaries())
    }
}
