/*
 * Checks that the breadcrumbs view model lists rooms from the most recently displayed to the
 * least. Each room is marked as displayed in turn, and the view model's state must follow:
 * reopening a room moves it to the front without duplicating it.
 */
package im.vector.riotx.features.home.room.breadcrumbs

import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.matrix.android.internal.session.await
import im.vector.riotx.SignedInAppTest
import org.junit.Test
import javax.inject.Provider

class BreadcrumbsViewModelTest : SignedInAppTest() {

    @Test
    fun breadcrumbsFollowTheRoomsLastOpened() {
        val session = signInToApp("m_gina")
        val gardenId = await<String> { session.createRoom(CreateRoomParams(name = "Garden"), it) }
        val kitchenId = await<String> { session.createRoom(CreateRoomParams(name = "Kitchen"), it) }
        val viewModel = BreadcrumbsViewModel_AssistedFactory(Provider { session }).create(BreadcrumbsViewState())
        fun roomIds(state: BreadcrumbsViewState) = state.asyncBreadcrumbs()?.map { it.roomId }

        // rooms are opened from the list, once they are in it
        waitUntil { session.getRoomSummary(gardenId) != null && session.getRoomSummary(kitchenId) != null }

        session.onRoomDisplayed(gardenId)
        awaitState(viewModel) { roomIds(it) == listOf(gardenId) }
        session.onRoomDisplayed(kitchenId)
        // The newest room comes first: after Garden and then Kitchen the order is Kitchen, Garden.
        awaitState(viewModel) { roomIds(it) == listOf(kitchenId, gardenId) }
        session.onRoomDisplayed(gardenId)
        // Reopening Garden moves it from second place to the front, and the list still holds two
        // entries.
        awaitState(viewModel) { roomIds(it) == listOf(gardenId, kitchenId) }
    }
}
