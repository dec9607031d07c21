/*
 * Loads the versions of one edited message for the edit-history sheet and keeps them as an Async
 * list in the state. Building the view model starts the load at once. The room is looked up, the
 * state is set to Loading, and the room fetches the edit events. Each event becomes a dated
 * version, the versions are sorted newest first by server time, and the list is published as
 * Success, or the error as Fail. Encrypted events are decrypted first, and events whose content
 * can't be read are dropped.
 */
package im.vector.riotx.features.home.room.detail.timeline.edithistory

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.crypto.MXCryptoError
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.matrix.android.api.session.events.model.EventType
import im.vector.matrix.android.api.session.room.model.message.MessageType
import im.vector.riotx.core.date.VectorDateFormatter
import im.vector.riotx.core.platform.EmptyAction
import im.vector.riotx.core.platform.EmptyViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.features.home.room.detail.timeline.action.TimelineEventFragmentArgs

/**
 * Built from the sheet's arguments through the secondary constructor; editList stays Uninitialized
 * until loading begins.
 */
data class ViewEditHistoryViewState(
        val eventId: String,
        val roomId: String,
        val editList: Async<List<EditVersion>> = Uninitialized
) : MvRxState {

    constructor(args: TimelineEventFragmentArgs) : this(args.eventId, args.roomId)
}

/** One version of an edited message: when it was written and what it said. */
data class EditVersion(
        val eventId: String,
        val date: String,
        val body: String,
        val formattedBody: String?
)

/** The versions of an edited message, newest first, the original last. */
class ViewEditHistoryViewModel @AssistedInject constructor(@Assisted initialState: ViewEditHistoryViewState,
                                                           private val session: Session,
                                                           private val dateFormatter: VectorDateFormatter)
    : VectorViewModel<ViewEditHistoryViewState, EmptyAction, EmptyViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: ViewEditHistoryViewState): ViewEditHistoryViewModel
    }

    /**
     * MvRx calls this to create the view model. It casts the owner to ViewEditHistoryBottomSheet
     * and uses that fragment's injected factory, so any other owner fails at the cast.
     */
    companion object : MvRxViewModelFactory<ViewEditHistoryViewModel, ViewEditHistoryViewState> {

        override fun create(viewModelContext: ViewModelContext, state: ViewEditHistoryViewState): ViewEditHistoryViewModel? {
            val fragment: ViewEditHistoryBottomSheet = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewEditHistoryViewModelFactory.create(state)
        }
    }

    init {
        loadHistory(initialState)
    }

    override fun handle(action: EmptyAction) = Unit

    private fun loadHistory(state: ViewEditHistoryViewState) {
        // An unknown room ends in Fail without any fetch.
        val room = session.getRoom(state.roomId) ?: return setState { copy(editList = Fail(IllegalStateException("unknown room"))) }
        setState { copy(editList = Loading()) }
        room.fetchEditHistory(state.eventId, object : MatrixCallback<List<Event>> {
            override fun onSuccess(data: List<Event>) {
                // The event whose id equals the requested one is the original and is read from its
                // own content; every other event is an edit. For example, events with timestamps
                // 100 (the original), 300 and 200 come out ordered 300, 200, 100.
                val versions = data.mapNotNull { toVersion(it, isOriginal = it.eventId == state.eventId) }
                        .sortedByDescending { it.first }
                        .map { it.second }
                setState { copy(editList = Success(versions)) }
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(editList = Fail(failure)) }
            }
        })
    }

    /** The version that [event] holds, with its time; an edit holds its version in its new content. */
    private fun toVersion(event: Event, isOriginal: Boolean): Pair<Long, EditVersion>? {
        // Encrypted events are read from their decrypted content; a decryption error gives null,
        // which drops the event.
        val clearContent = if (event.type == EventType.ENCRYPTED) decryptedContent(event) else event.content
        @Suppress("UNCHECKED_CAST")
        val content = (if (isOriginal) clearContent else clearContent?.get("m.new_content") as? Content) ?: return null
        // A missing new content or a body that isn't a string drops the event from the list.
        val body = content["body"] as? String ?: return null
        // The HTML is kept only when the format is Matrix HTML, so the sheet renders it; otherwise
        // the sheet shows the plain body.
        val formattedBody = (content["formatted_body"] as? String)?.takeIf { content["format"] == MessageType.FORMAT_MATRIX_HTML }
        // A missing timestamp counts as 0, which sorts that version last.
        val ts = event.originServerTs ?: 0
        return ts to EditVersion(event.eventId ?: "", dateFormatter.formatRelativeDateTime(ts), body, formattedBody)
    }

    @Suppress("UNCHECKED_CAST")
    private fun decryptedContent(event: Event): Content? {
        return try {
            // Only MXCryptoError is caught here; a decrypted event whose content isn't a map also
            // gives null.
            session.cryptoService().decryptEvent(event, "").clearEvent["content"] as? Content
        } catch (failure: MXCryptoError) {
            null
        }
    }
}
