/*
 * Keeps the list of reactions to one message current. The view model observes that message in the
 * room's timeline. Each emission rebuilds the whole list by looking up the reaction events named
 * in the message's summaries, then publishes the result as Success. The sheet's controller renders
 * the state, and no actions are handled.
 */
package im.vector.riotx.features.home.room.detail.timeline.reactions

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
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.timeline.TimelineEvent
import im.vector.matrix.android.api.util.Optional
import im.vector.riotx.core.date.VectorDateFormatter
import im.vector.riotx.core.platform.EmptyAction
import im.vector.riotx.core.platform.EmptyViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.features.home.room.detail.timeline.action.TimelineEventFragmentArgs

/**
 * Starts Uninitialized, so the sheet shows a loading row until the first event arrives.
 */
data class DisplayReactionsViewState(
        val eventId: String,
        val roomId: String,
        val mapReactionKeyToMemberList: Async<List<ReactionInfo>> = Uninitialized
) : MvRxState {

    /**
     * MvRx builds the first state from the fragment arguments through this constructor.
     */
    constructor(args: TimelineEventFragmentArgs) : this(args.eventId, args.roomId)
}

/** One reaction to the message: its key, who sent it and when. */
data class ReactionInfo(
        val eventId: String,
        val reactionKey: String,
        val authorId: String,
        val authorName: String,
        val timestamp: String?
)

/** Who reacted to a message, and with what, as the reactions come. */
class ViewReactionsViewModel @AssistedInject constructor(@Assisted initialState: DisplayReactionsViewState,
                                                         session: Session,
                                                         private val dateFormatter: VectorDateFormatter)
    : VectorViewModel<DisplayReactionsViewState, EmptyAction, EmptyViewEvents>(initialState) {

    /**
     * Null when the session does not know the room. In that case nothing is observed and the state
     * stays Uninitialized.
     */
    private val room = session.getRoom(initialState.roomId)
    private val eventLive = room?.getTimeLineEventLive(initialState.eventId)
    /**
     * An empty Optional leaves the state as it is, while a present event replaces the list
     * wholesale.
     */
    private val eventObserver = Observer<Optional<TimelineEvent>> { optional ->
        optional.getOrNull()?.let { event -> setState { copy(mapReactionKeyToMemberList = Success(reactionsOf(event))) } }
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: DisplayReactionsViewState): ViewReactionsViewModel
    }

    companion object : MvRxViewModelFactory<ViewReactionsViewModel, DisplayReactionsViewState> {

        /**
         * Works only when the owner is a ViewReactionsBottomSheet, since the cast fails otherwise.
         * The assisted factory injected into that sheet supplies the session and the date
         * formatter.
         */
        override fun create(viewModelContext: ViewModelContext, state: DisplayReactionsViewState): ViewReactionsViewModel? {
            val fragment: ViewReactionsBottomSheet = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.viewReactionsViewModelFactory.create(state)
        }
    }

    init {
        // observeForever is not tied to a lifecycle, so onCleared must remove the observer or the
        // live data keeps this view model alive.
        eventLive?.observeForever(eventObserver)
    }

    override fun handle(action: EmptyAction) = Unit

    override fun onCleared() {
        eventLive?.removeObserver(eventObserver)
        super.onCleared()
    }

    private fun reactionsOf(event: TimelineEvent): List<ReactionInfo> {
        // Take a summary with key K, sourceEvents [a, b] and localEchoEvents [c], where c is not
        // found in the room: it gives two entries, a and b, both with key K. A missing sender
        // becomes an empty author id, and a missing server timestamp becomes a null time.
        return event.annotations?.reactionsSummary.orEmpty().flatMap { summary ->
            (summary.sourceEvents + summary.localEchoEvents).mapNotNull { reactionId ->
                val reaction = room?.getTimeLineEvent(reactionId) ?: return@mapNotNull null
                ReactionInfo(
                        eventId = reactionId,
                        reactionKey = summary.key,
                        authorId = reaction.root.senderId ?: "",
                        authorName = reaction.getDisambiguatedDisplayName(),
                        timestamp = reaction.root.originServerTs?.let { dateFormatter.formatRelativeDateTime(it) }
                )
            }
        }
    }
}
