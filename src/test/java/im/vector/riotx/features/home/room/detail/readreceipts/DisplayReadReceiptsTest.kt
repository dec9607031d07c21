/*
 * Checks that the read-receipts sheet's controller lists a reader. Gina sends a message and hugo
 * marks it read once it reaches him. After gina's session holds hugo's receipt, the controller,
 * given the event and room ids, must build a row for hugo.
 */
package im.vector.riotx.features.home.room.detail.readreceipts

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.date.VectorDateFormatter
import im.vector.riotx.core.resources.LocaleProvider
import im.vector.riotx.features.home.room.detail.timeline.action.TimelineEventFragmentArgs
import org.junit.Assert.assertTrue
import org.junit.Test

class DisplayReadReceiptsTest : SignedInAppTest() {

    @Test
    fun theSheetListsWhoReadUpToTheMessage() {
        val gina = signInToApp("n_gina")
        val hugo = signIn("n_hugo")
        val roomId = sharedRoom(gina, hugo)
        gina.getRoom(roomId)!!.sendTextMessage("read me")
        fun latest(): TimelineEvent? = hugo.getRoomSummary(roomId)?.latestPreviewableEvent?.takeIf { it.eventId.startsWith("$") }
        waitUntil { latest()?.root?.content?.get("body") == "read me" }
        val eventId = latest()!!.eventId
        // hugo sees the message: his receipt reaches gina
        hugo.getRoom(roomId)!!.setReadReceipt(eventId, object : MatrixCallback<Unit> {})
        // The receipt callback ignores its result, so success is judged only by gina's session
        // listing hugo among the event's receipts.
        waitUntil { gina.getRoom(roomId)!!.getEventReadReceipts(eventId).any { it.user.userId == hugo.myUserId } }

        val controller = DisplayReadReceiptsController(VectorDateFormatter(context, LocaleProvider(context.resources)), gina, vectorComponent.avatarRenderer())
        controller.setData(TimelineEventFragmentArgs(eventId, roomId))
        // The models are read right after setData. Only rows of the generated read-receipt item
        // type count, and just one of them needs to carry hugo's user id.
        val rows = controller.adapter.copyOfModels.filterIsInstance<DisplayReadReceiptItem_>()
        assertTrue(rows.any { it.matrixItem().id == hugo.myUserId })
    }
}
