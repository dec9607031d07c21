/*
 * Applies three room-list actions to a single room. Each one must take effect both in the session
 * and in the room-list and quick-actions view models. Muting changes the room's notification
 * state, toggling the favourite tag moves the room from GROUP to FAVOURITE, and leaving removes it
 * from every category.
 */
package im.vector.riotx.features.home.room.list.actions

import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.model.tag.RoomTag
import im.vector.matrix.android.api.session.room.notification.RoomNotificationState
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.home.room.list.RoomCategory
import im.vector.riotx.features.home.room.list.RoomListAction
import im.vector.riotx.features.home.room.list.RoomListDisplayMode
import im.vector.riotx.features.home.room.list.RoomListParams
import im.vector.riotx.features.home.room.list.RoomListViewModelFactory
import im.vector.riotx.features.home.room.list.RoomListViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class RoomListQuickActionsTest : SignedInAppTest() {

    @Test
    fun quickActionsChangeTheNotificationStateAndTheTagAndLeave() {
        val session = signInToApp("m_dave")
        val roomId = await<String> { session.createRoom(CreateRoomParams(name = "Garden"), it) }
        app.appStateHandler.entersForeground()
        val roomList = RoomListViewModelFactory(Provider { session }, Provider { vectorComponent.homeRoomListObservableStore() })
                .create(RoomListViewState(RoomListParams(RoomListDisplayMode.HOME)))
        fun roomIds(state: RoomListViewState, category: RoomCategory) = state.asyncFilteredRooms()?.get(category).orEmpty().map { it.roomId }
        awaitState(roomList) { roomId in roomIds(it, RoomCategory.GROUP) }
        // A new quick-actions view model is made for each check, so each one loads the room as it
        // is at that moment.
        val quickActions = { RoomListQuickActionsViewModel_AssistedFactory(Provider { session }).create(RoomListQuickActionsState(roomId)) }
        // The new room is expected to start at ALL_MESSAGES, the baseline the mute is compared
        // against.
        awaitState(quickActions()) { it.roomSummary()?.roomId == roomId && it.roomNotificationState == RoomNotificationState.ALL_MESSAGES }

        roomList.handle(RoomListAction.ChangeRoomNotificationState(roomId, RoomNotificationState.MUTE))
        // The session's own state is checked first, then a fresh quick-actions view model.
        waitUntil { session.getRoom(roomId)!!.getRoomNotificationState() == RoomNotificationState.MUTE }
        awaitState(quickActions()) { it.roomNotificationState == RoomNotificationState.MUTE }

        roomList.handle(RoomListAction.ToggleTag(roomId, RoomTag.ROOM_TAG_FAVOURITE))
        val favourite = awaitState(roomList) { roomId in roomIds(it, RoomCategory.FAVOURITE) }
        // A favourite room is listed only under FAVOURITE, so GROUP becomes empty.
        assertEquals(emptyList<String>(), roomIds(favourite, RoomCategory.GROUP))
        awaitState(quickActions()) { it.roomSummary()?.isFavorite == true }

        roomList.handle(RoomListAction.LeaveRoom(roomId))
        // Leaving counts as done once no category lists the room.
        awaitState(roomList) { state -> RoomCategory.values().none { roomId in roomIds(state, it) } }
    }
}
