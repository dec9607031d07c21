/*
 * Checks that selecting a community in the group list narrows the home room list's group category
 * to that community's rooms, and that selecting the all-communities entry widens it again. The
 * community is written straight into the homeserver's group data with one of two created rooms. A
 * second device of the same user then signs in, becomes the app's active session and syncs. The
 * group list and room list view models are built on that session and linked through the
 * component's shared selected-group store.
 */
package im.vector.riotx.features.grouplist

import homeserver.Group
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.room.list.RoomCategory
import im.vector.riotx.features.home.room.list.RoomListDisplayMode
import im.vector.riotx.features.home.room.list.RoomListParams
import im.vector.riotx.features.home.room.list.RoomListViewModelFactory
import im.vector.riotx.features.home.room.list.RoomListViewState
import org.junit.Test
import javax.inject.Provider
import kotlin.concurrent.withLock

class GroupListViewModelTest : SignedInAppTest() {

    @Test
    fun selectingACommunityNarrowsTheRoomList() {
        val phone = signIn("m_frank")
        phone.startSync(true)
        // Two rooms are needed, so that narrowing is visible as one room dropping out of the set.
        val gardenId = await<String> { phone.createRoom(CreateRoomParams(name = "Garden"), it) }
        val kitchenId = await<String> { phone.createRoom(CreateRoomParams(name = "Kitchen"), it) }
        // The group is inserted under the homeserver lock with Frank as a member and only Garden
        // as its room.
        homeserver.lock.withLock {
            homeserver.groups["+m_club:localhost"] = Group("+m_club:localhost", "Club").apply {
                userIds += phone.myUserId
                roomIds += gardenId
            }
        }
        // the groups come with a first sync: a second device's
        val session = signIn("m_frank", device = "tablet")
        // The new session is made the app's active one before it syncs and before the view models
        // are built on it.
        app.activeSessionHolder.setActiveSession(session)
        session.startSync(true)
        app.appStateHandler.entersForeground()

        // The group list and room list share the selected-group store, which is how a selection
        // reaches the room list.
        val groupList = GroupListViewModel_AssistedFactory(Provider { vectorComponent.selectedGroupStore() }, Provider { session },
                Provider { StringProvider(app.resources) }).create(GroupListViewState())
        // The returned state is kept, so the groups it lists can be selected later.
        val groups = awaitState(groupList) { state -> state.asyncGroups()?.any { it.groupId == "+m_club:localhost" } == true }
        val roomList = RoomListViewModelFactory(Provider { session }, Provider { vectorComponent.homeRoomListObservableStore() })
                .create(RoomListViewState(RoomListParams(RoomListDisplayMode.HOME)))
        // Collects the ids of the rooms in the group category as a set, which is empty while the
        // rooms are not loaded.
        fun groupRooms(state: RoomListViewState) = state.asyncFilteredRooms()?.get(RoomCategory.GROUP).orEmpty().map { it.roomId }.toSet()
        // Before any community is selected, both rooms show.
        awaitState(roomList) { groupRooms(it) == setOf(gardenId, kitchenId) }

        groupList.handle(GroupListAction.SelectGroup(groups.asyncGroups()!!.first { it.groupId == "+m_club:localhost" }))
        awaitState(roomList) { groupRooms(it) == setOf(gardenId) }

        // The all-communities entry is found by its constant id, and selecting it restores both
        // rooms.
        groupList.handle(GroupListAction.SelectGroup(groups.asyncGroups()!!.first { it.groupId == GroupListViewModel.ALL_COMMUNITIES_GROUP_ID }))
        awaitState(roomList) { groupRooms(it) == setOf(gardenId, kitchenId) }
    }
}
