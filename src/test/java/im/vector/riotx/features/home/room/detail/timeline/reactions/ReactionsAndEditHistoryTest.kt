/*
 * Runs the reactions-list and edit-history view models against messages built up on the
 * homeserver. The first test expects one entry per reaction event, keyed by reaction and author,
 * so the same key from two users gives two entries. The second expects the edit history to list a
 * message's bodies newest first, with the original last.
 */
package im.vector.riotx.features.home.room.detail.timeline.reactions

import com.airbnb.mvrx.Success
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.internal.session.room.awaitEvents
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.date.VectorDateFormatter
import im.vector.riotx.core.resources.LocaleProvider
import im.vector.riotx.features.home.room.detail.timeline.action.TimelineEventFragmentArgs
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryViewModel_AssistedFactory
import im.vector.riotx.features.home.room.detail.timeline.edithistory.ViewEditHistoryViewState
import org.junit.Assert.assertEquals
import org.junit.Test
import javax.inject.Provider

class ReactionsAndEditHistoryTest : SignedInAppTest() {

    /**
     * The formatter is lazy, so context is not read while the test class is being constructed.
     */
    private val dateFormatter by lazy { VectorDateFormatter(context, LocaleProvider(context.resources)) }

    @Test
    fun aMessagesReactionsListWhoReacted() {
        val alice = signInToApp("o_rita")
        val bob = signIn("o_rob")
        val roomId = sharedRoom(alice, bob)
        alice.getRoom(roomId)!!.sendTextMessage("hello")
        val messageId = homeserver.awaitEvents(roomId, EventType.MESSAGE, 1).single()
        // Waits for bob's session to hold the message he reacts to below.
        waitUntil { bob.getRoom(roomId)!!.getTimeLineEvent(messageId) != null }
        alice.getRoom(roomId)!!.sendReaction(messageId, "👍")
        bob.getRoom(roomId)!!.sendReaction(messageId, "👍")
        bob.getRoom(roomId)!!.sendReaction(messageId, "🎉")
        homeserver.awaitEvents(roomId, EventType.REACTION, 3)

        val viewModel = ViewReactionsViewModel_AssistedFactory(Provider { alice }, Provider { dateFormatter })
                .create(DisplayReactionsViewState(TimelineEventFragmentArgs(messageId, roomId)))
        // Three entries are expected: alice's 👍, bob's 👍 and bob's 🎉. Bob's two reactions are
        // listed separately.
        val state = awaitState(viewModel) { (it.mapReactionKeyToMemberList as? Success)?.invoke()?.size == 3 }
        // The entries are compared as a set of key-author pairs, so their order in the list does
        // not matter.
        assertEquals(setOf("👍" to alice.myUserId, "👍" to bob.myUserId, "🎉" to bob.myUserId),
                state.mapReactionKeyToMemberList()!!.map { it.reactionKey to it.authorId }.toSet())
    }

    @Test
    fun anEditedMessagesHistoryListsItsVersions() {
        val alice = signInToApp("o_edith")
        val room = alice.getRoom(sharedRoom(alice, signIn("o_ed")))!!
        room.sendTextMessage("first")
        val messageId = homeserver.awaitEvents(room.roomId, EventType.MESSAGE, 1).single()
        room.editTextMessage(messageId, MessageType.MSGTYPE_TEXT, "second", false)
        homeserver.awaitEvents(room.roomId, EventType.MESSAGE, 2)
        // Sleeps 5 ms between the edits, so the second edit is sent later than the first.
        Thread.sleep(5)
        room.editTextMessage(messageId, MessageType.MSGTYPE_TEXT, "third", false)
        homeserver.awaitEvents(room.roomId, EventType.MESSAGE, 3)

        val viewModel = ViewEditHistoryViewModel_AssistedFactory(Provider { alice }, Provider { dateFormatter })
                .create(ViewEditHistoryViewState(TimelineEventFragmentArgs(messageId, room.roomId)))
        val state = awaitState(viewModel) { it.editList is Success }
        // Newest first: the last edit "third", then "second", then the original body "first".
        assertEquals(listOf("third", "second", "first"), state.editList()!!.map { it.body })
    }
}
