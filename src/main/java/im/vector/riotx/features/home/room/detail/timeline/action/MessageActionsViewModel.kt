/*
 * Holds the state of a message's actions sheet. It observes the event live from the room; each
 * emission with an event rebuilds the state through withEvent, which sets the preview body, the
 * quick reaction states from the user's own reactions, and the allowed actions. handle either
 * flips the report submenu, recomputing the actions, or sends or takes back a quick reaction in
 * the room. The observer is added in init and removed in onCleared. Only a
 * MessageActionsBottomSheet can host it, through its injected factory.
 */
package im.vector.riotx.features.home.room.detail.timeline.action

import androidx.lifecycle.Observer
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import dagger.Lazy
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.events.model.toModel
import im.vector.matrix.android.api.session.room.model.PowerLevelsContent
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.api.util.Optional
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.features.home.room.detail.timeline.format.NoticeEventFormatter
import im.vector.riotx.features.html.EventHtmlRenderer
import im.vector.riotx.features.html.VectorHtmlCompressor
import im.vector.riotx.features.settings.VectorPreferences

/** A quick reaction and whether the user has already reacted with it. */
data class ToggleState(val reaction: String, val isSelected: Boolean)

/**
 * roomId and eventId stay fixed; the other fields fill in once the event arrives. actions is
 * derived from the rest and is recomputed whenever the event or expendedReportContentMenu changes.
 */
data class MessageActionState(
        val roomId: String,
        val eventId: String,
        val timelineEvent: Async<TimelineEvent> = Uninitialized,
        val messageBody: CharSequence? = null,
        val quickStates: Async<List<ToggleState>> = Uninitialized,
        val actions: List<EventSharedAction> = emptyList(),
        val expendedReportContentMenu: Boolean = false
) : MvRxState {

    /**
     * MvRx builds the initial state from the fragment's arguments with this constructor.
     */
    constructor(args: TimelineEventFragmentArgs) : this(roomId = args.roomId, eventId = args.eventId)

    /**
     * Empty until the event has loaded.
     */
    fun senderName(): String = timelineEvent()?.getDisambiguatedDisplayName() ?: ""

    // a reaction relates to the event's id on the homeserver: not to a local echo still on its way
    fun canReact() = timelineEvent()?.let { it.root.type == EventType.MESSAGE && !it.sendState.isSending() && !it.sendState.hasFailed() } == true &&
            quickStates is Success
}

sealed class MessageActionsAction : VectorViewModelAction {
    /** Adds the user's [reaction] to the message, or takes it back when it is already theirs. */
    data class QuickReact(val reaction: String) : MessageActionsAction()

    /**
     * Flips expendedReportContentMenu; the actions list is rebuilt so the three report choices
     * appear or disappear.
     */
    object ToggleReportMenu : MessageActionsAction()
}

object MessageActionsViewEvents : VectorViewEvents

/**
 * The actions that a message allows, by its type, its sender, its state on the way to the homeserver and the user's
 * power in the room; its preview and the quick reactions, which it sends to the room.
 */
class MessageActionsViewModel @AssistedInject constructor(@Assisted initialState: MessageActionState,
                                                          private val eventHtmlRenderer: Lazy<EventHtmlRenderer>,
                                                          private val htmlCompressor: VectorHtmlCompressor,
                                                          private val session: Session,
                                                          private val noticeEventFormatter: NoticeEventFormatter,
                                                          private val stringProvider: StringProvider,
                                                          private val vectorPreferences: VectorPreferences
) : VectorViewModel<MessageActionState, MessageActionsAction, MessageActionsViewEvents>(initialState) {

    /**
     * Null when the session doesn't know the room. Then nothing is observed, the event never loads
     * and the sheet shows nothing.
     */
    private val room = session.getRoom(initialState.roomId)
    private val eventId = initialState.eventId
    private val eventLive = room?.getTimeLineEventLive(eventId)
    /**
     * An empty Optional changes nothing, so the state keeps the last event it had.
     */
    private val eventObserver = Observer<Optional<TimelineEvent>> { optional ->
        optional.getOrNull()?.let { event -> setState { withEvent(event) } }
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: MessageActionState): MessageActionsViewModel
    }

    companion object : MvRxViewModelFactory<MessageActionsViewModel, MessageActionState> {

        /**
         * The quick reaction strip shows these in this order.
         */
        val quickEmojis = listOf("👍", "👎", "😄", "🎉", "😕", "❤️", "🚀", "👀")

        override fun create(viewModelContext: ViewModelContext, state: MessageActionState): MessageActionsViewModel? {
            // Both casts throw unless the view model is created from a MessageActionsBottomSheet.
            val fragment: MessageActionsBottomSheet = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.messageActionViewModelFactory.create(state)
        }
    }

    init {
        // observeForever has no lifecycle owner, so the observer stays until onCleared removes it.
        eventLive?.observeForever(eventObserver)
    }

    override fun handle(action: MessageActionsAction) {
        when (action) {
            is MessageActionsAction.QuickReact    -> quickReact(action.reaction)
            // The flag is flipped first, and actionsFor then runs on the flipped copy, so the new
            // list reflects the new value.
            MessageActionsAction.ToggleReportMenu -> setState { copy(expendedReportContentMenu = !expendedReportContentMenu).let { it.copy(actions = it.actionsFor()) } }
        }
    }

    private fun quickReact(reaction: String) = withState { state ->
        val selected = state.quickStates()?.firstOrNull { it.reaction == reaction }?.isSelected ?: return@withState
        // A selected 👍 is taken back and an unselected one is sent; with no room, nothing happens.
        if (selected) room?.undoReaction(eventId, reaction) else room?.sendReaction(eventId, reaction)
    }

    override fun onCleared() {
        eventLive?.removeObserver(eventObserver)
        super.onCleared()
    }

    private fun MessageActionState.withEvent(event: TimelineEvent): MessageActionState {
        // Keys of the reactions that the user added: if 👍 is the user's and 🎉 only others', only 👍
        // is marked selected.
        val mine = event.annotations?.reactionsSummary.orEmpty().filter { it.addedByMe }.map { it.key }.toSet()
        return copy(
                timelineEvent = Success(event),
                messageBody = computeMessageBody(event),
                quickStates = Success(quickEmojis.map { ToggleState(it, it in mine) })
        ).let { it.copy(actions = it.actionsFor()) }
    }

    /**
     * A message shows its last content as rendered HTML or plain body. An event still of the
     * encrypted type shows a fixed placeholder, and any other type goes through the notice
     * formatter.
     */
    private fun computeMessageBody(event: TimelineEvent): CharSequence? {
        when (event.root.type) {
            EventType.MESSAGE   -> Unit
            EventType.ENCRYPTED -> return stringProvider.getString(R.string.encrypted_message)
            else                -> return noticeEventFormatter.format(event.root, event.senderName)
        }
        val content = event.lastContent() ?: return null
        val formattedBody = content["formatted_body"] as? String
        // HTML is used only when the format is Matrix HTML and formatted_body is a string;
        // otherwise body is used, and a body that is not a string gives null.
        return if (content["format"] == MessageType.FORMAT_MATRIX_HTML && formattedBody != null) {
            // The renderer sits behind Dagger's Lazy, so it is created on the first HTML message.
            eventHtmlRenderer.get().render(htmlCompressor.compress(formattedBody))
        } else {
            content["body"] as? String
        }
    }

    /** The content that the message shows: that of its last edit, if any. */
    private fun TimelineEvent.lastContent(): Content? = annotations?.editSummary?.aggregatedContent ?: root.content

    /**
     * The actions for the state's event, in the order the sheet shows them, judged from its send
     * state, its type and msgtype, who sent it, and the user's power levels in the room.
     */
    private fun MessageActionState.actionsFor(): List<EventSharedAction> {
        val event = timelineEvent() ?: return emptyList()
        val myUserId = session.myUserId
        val isMine = event.root.senderId == myUserId
        val isMessage = event.root.type == EventType.MESSAGE
        val msgType = event.lastContent()?.get("msgtype") as? String
        val isTextLike = msgType == MessageType.MSGTYPE_TEXT || msgType == MessageType.MSGTYPE_EMOTE || msgType == MessageType.MSGTYPE_NOTICE
        val isMedia = msgType == MessageType.MSGTYPE_IMAGE || msgType == MessageType.MSGTYPE_VIDEO
                || msgType == MessageType.MSGTYPE_AUDIO || msgType == MessageType.MSGTYPE_FILE
        val body = event.lastContent()?.get("body") as? String
        val powerLevels = room?.getStateEvent(EventType.STATE_ROOM_POWER_LEVELS)?.content.toModel<PowerLevelsContent>()
        // The user's own level if listed, otherwise users_default; 0 when the room has no power
        // levels content.
        val myLevel = powerLevels?.let { it.users[myUserId] ?: it.usersDefault } ?: 0
        // The level needed for m.room.message, or events_default, or 0. A user at 0 in a room
        // whose messages need 50 gets no reply, reaction, edit or quote.
        val canSend = myLevel >= (powerLevels?.let { it.events[EventType.MESSAGE] ?: it.eventsDefault } ?: 0)
        // Own messages can always be redacted. Otherwise the user's level must reach the redact
        // level, taken as 50 when there is no power levels content: a moderator at 50 may delete,
        // a user at 0 may not.
        val canRedact = isMine || myLevel >= (powerLevels?.redact ?: 50)
        val sendState = event.sendState

        return mutableListOf<EventSharedAction>().apply {
            // A failed message offers only copy and remove, one still sending only copy; every
            // other action needs the event to have reached the homeserver.
            if (sendState.hasFailed()) {
                if (isTextLike && body != null) add(EventSharedAction.Copy(body))
                add(EventSharedAction.Remove(eventId))
            } else if (sendState.isSending()) {
                if (isTextLike && body != null) add(EventSharedAction.Copy(body))
            } else {
                if (isMessage && canSend) add(EventSharedAction.AddReaction(eventId))
                if (isMessage && canSend) add(EventSharedAction.Reply(eventId))
                if (isMine && isTextLike && canSend) add(EventSharedAction.Edit(eventId))
                if (isTextLike && body != null) add(EventSharedAction.Copy(body))
                if (isTextLike && canSend) add(EventSharedAction.Quote(eventId))
                if (isMedia) add(EventSharedAction.Share(eventId))
                // Only when someone has reacted.
                if (event.annotations?.reactionsSummary.orEmpty().isNotEmpty()) add(EventSharedAction.ViewReactions(roomId, eventId))
                // Only when the message has been edited.
                if (event.annotations?.editSummary != null) add(EventSharedAction.ViewEditHistory(roomId, eventId))
                add(EventSharedAction.CopyPermalink(eventId))
                // Only room messages can be deleted, not state or other events.
                if (isMessage && canRedact) add(EventSharedAction.Delete(eventId))
                if (vectorPreferences.developerMode()) {
                    // the timeline hands a decrypted event with its clear type and content
                    val source = eventJson(event.root)
                    // Which source action is offered depends on whether the room is encrypted, not
                    // on the event's own type.
                    add(if (room?.isEncrypted() == true) EventSharedAction.ViewDecryptedSource(source) else EventSharedAction.ViewSource(source))
                }
                // Reports only for other users' messages. The three choices follow ReportContent
                // while the submenu is expanded and, being added last, stay at the end of the
                // list.
                if (!isMine && isMessage) {
                    add(EventSharedAction.ReportContent(eventId, event.root.senderId))
                    if (expendedReportContentMenu) {
                        add(EventSharedAction.ReportContentSpam(eventId, event.root.senderId))
                        add(EventSharedAction.ReportContentInappropriate(eventId, event.root.senderId))
                        add(EventSharedAction.ReportContentCustom(eventId, event.root.senderId))
                    }
                }
            }
        }
    }

    /**
     * The event as JSON indented by two spaces, the text that ViewSource and ViewDecryptedSource
     * carry.
     */
    private fun eventJson(event: Event): String = MoshiProvider.providesMoshi().adapter(Event::class.java).indent("  ").toJson(event)
}
