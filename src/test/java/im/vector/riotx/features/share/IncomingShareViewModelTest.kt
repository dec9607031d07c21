/*
 * Shares a plain text intent into a room picked through the incoming share view model. The room's
 * name contains the filter term, so filtering must leave exactly that room. The text is then
 * shared to the room, and the other member's room summary must show it as the latest previewable
 * message's body.
 */
package im.vector.riotx.features.share

import android.content.Intent
import im.vector.matrix.android.api.session.room.model.create.CreateRoomParams
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.features.home.room.list.BreadcrumbsRoomComparator
import im.vector.riotx.features.home.room.list.ChronologicalRoomComparator
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class IncomingShareViewModelTest : SignedInAppTest() {

    @Test
    fun aSharedTextReachesThePickedRoom() {
        val judy = signInToApp("p_judy")
        val karl = signIn("p_karl")
        val roomId = sharedRoom(judy, karl, CreateRoomParams(name = "P shared things"))
        // Only one room matches the filter below, so the comparator's ordering cannot change the
        // result.
        val viewModel = IncomingShareViewModel_AssistedFactory(Provider { judy }, Provider { BreadcrumbsRoomComparator(ChronologicalRoomComparator()) })
                .create(IncomingShareViewState())
        viewModel.handle(IncomingShareAction.FilterWith("shared"))
        val rooms = awaitState(viewModel) { state -> state.filter == "shared" && state.roomSummaries()?.isNotEmpty() == true }.roomSummaries()!!
        assertEquals(listOf(roomId), rooms.map { it.roomId })

        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")
        // The !! fails the test if fromIntent yields no SharedData for this text intent.
        viewModel.handle(IncomingShareAction.ShareToRoom(rooms.single().roomId, SharedData.fromIntent(intent, context.contentResolver)!!))

        waitUntil { karl.getRoomSummary(roomId)?.latestPreviewableEvent?.root?.content?.get("body") == "Look at this" }
    }
}
