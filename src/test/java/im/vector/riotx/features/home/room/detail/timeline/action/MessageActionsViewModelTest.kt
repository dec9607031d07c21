/*
 * Builds MessageActionsViewModel through its assisted factory, with providers from the app graph,
 * and checks which actions it offers. The author gets Edit and Delete but no Report. The room's
 * creator gets Delete, Report and Reply but no Edit on bob's message, and bob cannot delete
 * alice's message. It then renders the other-message state with MessageActionsEpoxyController and
 * follows a quick reaction from the sheet's item, through the listener and view model, to the
 * homeserver.
 */
package im.vector.riotx.features.home.room.detail.timeline.action

import dagger.Lazy
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.internal.session.room.awaitEvents
import im.vector.riotx.SignedInAppTest
import im.vector.riotx.core.epoxy.bottomsheet.BottomSheetActionItem_
import im.vector.riotx.core.epoxy.bottomsheet.BottomSheetQuickReactionsItem_
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import javax.inject.Provider

class MessageActionsViewModelTest : SignedInAppTest() {

    private fun viewModel(session: Session, roomId: String, eventId: String): MessageActionsViewModel {
        val stringProvider = StringProvider(vectorComponent.resources())
        // Each dependency is wrapped in a Provider. The HTML renderer is also wrapped in Lazy
        // because the factory takes a Provider of a Lazy.
        return MessageActionsViewModel_AssistedFactory(
                Provider { Lazy { vectorComponent.eventHtmlRenderer() } },
                Provider { vectorComponent.vectorHtmlCompressor() },
                Provider { session },
                Provider { NoticeEventFormatter(vectorComponent.activeSessionHolder(), stringProvider) },
                Provider { stringProvider },
                Provider { vectorComponent.vectorPreferences() }
        ).create(MessageActionState(TimelineEventFragmentArgs(eventId, roomId)))
    }

    @Test
    fun ownAndOthersMessagesAllowTheirActionsAndAQuickReactionReachesTheRoom() {
        val alice = signInToApp("o_alice")
        val bob = signIn("o_bob")
        val roomId = sharedRoom(alice, bob)
        alice.getRoom(roomId)!!.sendTextMessage("hello")
        // At this point alice's is the only message event, so single() fails if any other message
        // has appeared.
        val aliceMessage = homeserver.awaitEvents(roomId, EventType.MESSAGE, 1).single()
        bob.getRoom(roomId)!!.sendTextMessage("hi")
        // With two message events present, last() is taken as bob's, the later of the two.
        val bobMessage = homeserver.awaitEvents(roomId, EventType.MESSAGE, 2).last()
        // Alice's session must hold bob's event before her view model for that event is built.
        waitUntil { alice.getRoom(roomId)!!.getTimeLineEvent(bobMessage) != null }

        // Each view model is read only once its actions list is non-empty.
        val own = awaitState(viewModel(alice, roomId, aliceMessage)) { it.actions.isNotEmpty() }
        val ownKinds = own.actions.map { it::class }
        assertTrue(EventSharedAction.Edit::class in ownKinds)
        assertTrue(EventSharedAction.Delete::class in ownKinds)
        assertFalse(EventSharedAction.ReportContent::class in ownKinds)
        assertEquals("hello", own.messageBody.toString())

        // This view model is kept in a variable because the quick reaction below is sent through
        // it.
        val othersViewModel = viewModel(alice, roomId, bobMessage)
        val others = awaitState(othersViewModel) { it.actions.isNotEmpty() }
        val othersKinds = others.actions.map { it::class }
        assertFalse(EventSharedAction.Edit::class in othersKinds)
        // the room's creator may remove what others say
        assertTrue(EventSharedAction.Delete::class in othersKinds)
        assertTrue(EventSharedAction.ReportContent::class in othersKinds)
        assertTrue(EventSharedAction.Reply::class in othersKinds)
        // bob, with the default power, may not remove alice's message
        val bobsView = awaitState(viewModel(bob, roomId, aliceMessage)) { it.actions.isNotEmpty() }
        assertFalse(bobsView.actions.any { it is EventSharedAction.Delete })

        // the sheet shows the quick reactions, then an entry per action; a quick reaction goes to the view model
        val controller = MessageActionsEpoxyController(StringProvider(vectorComponent.resources()), vectorComponent.avatarRenderer(),
                vectorComponent.emojiCompatFontProvider())
        controller.listener = object : MessageActionsEpoxyController.MessageActionsEpoxyControllerListener {
            override fun didSelectMenuAction(eventAction: EventSharedAction) {
                if (eventAction is EventSharedAction.QuickReact) othersViewModel.handle(MessageActionsAction.QuickReact(eventAction.clickedOn))
            }
        }
        controller.setData(others)
        val models = controller.adapter.copyOfModels
        // Each action in the state becomes one BottomSheetActionItem_, so the counts match. The
        // quick-reactions row is a different item type and is not counted.
        assertEquals(others.actions.size, models.count { it is BottomSheetActionItem_ })
        // The thumbs-up is chosen through the row's own listener, as a tap would do it. The
        // controller passes it on as QuickReact, which the listener above forwards to the view
        // model.
        models.filterIsInstance<BottomSheetQuickReactionsItem_>().single().listener!!.didSelect("👍", true)
        // The homeserver must hold one reaction event before the state is checked for a selected
        // thumbs-up.
        homeserver.awaitEvents(roomId, EventType.REACTION, 1)
        val reacted = awaitState(othersViewModel) { state -> state.quickStates()?.any { it.reaction == "👍" && it.isSelected } == true }
        // Once the message has a reaction, ViewReactions is among the offered actions.
        assertTrue(reacted.actions.any { it is EventSharedAction.ViewReactions })
    }
}
