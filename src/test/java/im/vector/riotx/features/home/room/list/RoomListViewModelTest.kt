/*
 * Builds RoomListViewModel for the home display through its factory and checks how it sorts rooms
 * into categories. The first test has bob invite alice and expects the invitation under INVITE and
 * alice's own room under GROUP. After she accepts, the room must move to GROUP with no join
 * pending. The second test saves a draft in one room and renders the state with
 * RoomSummaryController to check that only that row shows a draft. It then narrows the shown rows
 * with a name filter.
 */
package im.vector.riotx.features.home.room.list

import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.api.session.room.send.UserDraft
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.date.VectorDateFormatter
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.LocaleProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.resources.UserPreferencesProvider
import im.vector.riotx.features.home.room.detail.timeline.format.DisplayableEventFormatter
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter
import im.vector.riotx.features.home.room.typing.TypingHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class RoomListViewModelTest : SignedInAppTest() {

    private fun homeRoomList(session: Session, displayMode: RoomListDisplayMode = RoomListDisplayMode.HOME): RoomListViewModel {
        app.appStateHandler.entersForeground()
        val factory = RoomListViewModelFactory(Provider { session }, Provider { vectorComponent.homeRoomListObservableStore() })
        return factory.create(RoomListViewState(RoomListParams(displayMode)))
    }

    /**
     * Reads the room ids of one category from the filtered rooms. It gives an empty list while the
     * async value is unset or the category is absent.
     */
    private fun RoomListViewState.roomIds(category: RoomCategory) = asyncFilteredRooms()?.get(category).orEmpty().map { it.roomId }

    @Test
    fun listsTheRoomsByCategoryAndAcceptsAnInvitation() {
        val alice = signInToApp("m_alice")
        val bob = signIn("m_bob")
        // Bob's sync is started before he creates the room he later invites alice to.
        bob.startSync(true)
        val gardenId = await<String> { alice.createRoom(CreateRoomParams(name = "Garden"), it) }
        val inviteId = await<String> { bob.createRoom(CreateRoomParams(name = "Kitchen"), it) }
        waitUntil { bob.getRoom(inviteId) != null }
        // Bob invites alice only once the room exists in his session, since the invite goes
        // through his Room object.
        await<Unit> { bob.getRoom(inviteId)!!.invite(alice.myUserId, callback = it) }

        val viewModel = homeRoomList(alice)
        // Both rooms must show in the same state: alice's own room under GROUP and bob's room
        // under INVITE.
        val listed = awaitState(viewModel) { gardenId in it.roomIds(RoomCategory.GROUP) && inviteId in it.roomIds(RoomCategory.INVITE) }
        assertEquals(emptyList<String>(), listed.roomIds(RoomCategory.FAVOURITE))

        viewModel.handle(RoomListAction.AcceptInvitation(alice.getRoomSummary(inviteId)!!))
        // Accepting counts as done when the room has moved to GROUP and joiningRoomsIds is empty
        // again.
        val joined = awaitState(viewModel) { inviteId in it.roomIds(RoomCategory.GROUP) && it.joiningRoomsIds.isEmpty() }
        assertEquals(emptyList<String>(), joined.roomIds(RoomCategory.INVITE))
        assertEquals(Membership.JOIN, alice.getRoomSummary(inviteId)?.membership)
    }

    @Test
    fun theNameFilterNarrowsTheList() {
        val alice = signInToApp("m_carol")
        val gardenId = await<String> { alice.createRoom(CreateRoomParams(name = "Garden"), it) }
        val kitchenId = await<String> { alice.createRoom(CreateRoomParams(name = "Kitchen"), it) }
        val viewModel = homeRoomList(alice)
        awaitState(viewModel) { it.roomIds(RoomCategory.GROUP).containsAll(listOf(gardenId, kitchenId)) }
        // a draft that the user keeps in the Garden marks its row
        await<Unit> { alice.getRoom(gardenId)!!.saveDraft(UserDraft.REGULAR("Seeds to buy"), it) }
        // The draft shows in the summary only after the view model's state is refreshed, so the
        // state is awaited.
        awaitState(viewModel) { state -> state.asyncFilteredRooms()?.get(RoomCategory.GROUP).orEmpty().any { it.roomId == gardenId && it.userDrafts.isNotEmpty() } }

        val stringProvider = StringProvider(app.resources)
        val itemFactory = RoomSummaryItemFactory(
                DisplayableEventFormatter(stringProvider, ColorProvider(app), NoticeEventFormatter(app.activeSessionHolder, stringProvider)),
                VectorDateFormatter(app, LocaleProvider(app.resources)),
                stringProvider,
                TypingHelper(alice, stringProvider),
                alice,
                vectorComponent.avatarRenderer())
        val controller = RoomSummaryController(stringProvider, itemFactory, RoomListNameFilter(), UserPreferencesProvider(vectorComponent.vectorPreferences()))
        fun shownItems(): List<RoomSummaryItem_> {
            // Each call hands the controller the current view-model state. It then waits out
            // Epoxy's pending model build, because the models in copyOfModels are read only after
            // that build is done.
            controller.update(withState(viewModel) { it })
            waitUntil { !controller.hasPendingModelBuild() }
            return controller.adapter.copyOfModels.filterIsInstance<RoomSummaryItem_>()
        }
        fun shownIds() = shownItems().map { it.matrixItem().id }
        assertEquals(setOf(gardenId, kitchenId), shownIds().toSet())
        // Of the two rows, only the Garden room reports a draft.
        assertEquals(listOf(gardenId), shownItems().filter { it.hasDraft() }.map { it.matrixItem().id })

        // "gard" matches "Garden" only if case is ignored, so the expected result of just the
        // Garden room shows the filter is case-insensitive.
        viewModel.handle(RoomListAction.FilterWith("gard"))
        // The filter reaches the controller through the state's roomFilter, which shownIds passes
        // on in its update call.
        awaitState(viewModel) { it.roomFilter == "gard" }
        assertEquals(listOf(gardenId), shownIds())
    }
}
