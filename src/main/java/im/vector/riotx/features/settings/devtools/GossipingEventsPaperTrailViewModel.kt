/*
 * Loads the gossiping events trail once, when the view model is created. The read runs on the io
 * scheduler, and MvRx's execute writes events into state: first Loading, then Success with the
 * list or Fail with the error. There is no refresh action. A new instance, built through the
 * companion from the hosting GossipingEventsPaperTrailFragment, reads the trail again.
 */
package im.vector.riotx.features.settings.devtools

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.riotx.core.platform.VectorViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Uninitialized until init starts the load.
 */
data class GossipingEventsPaperTrailState(
        val events: Async<List<Event>> = Uninitialized
) : MvRxState

/**
 * The key and secret sharing events that this device received, newest first.
 */
class GossipingEventsPaperTrailViewModel @AssistedInject constructor(
        @Assisted initialState: GossipingEventsPaperTrailState,
        private val session: Session
) : VectorViewModel<GossipingEventsPaperTrailState, EmptyDevToolsAction, EmptyDevToolsViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: GossipingEventsPaperTrailState): GossipingEventsPaperTrailViewModel
    }

    companion object : MvRxViewModelFactory<GossipingEventsPaperTrailViewModel, GossipingEventsPaperTrailState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: GossipingEventsPaperTrailState): GossipingEventsPaperTrailViewModel? {
            // The cast requires that the view model was requested by a
            // GossipingEventsPaperTrailFragment through fragmentViewModel. Any other context fails
            // with a ClassCastException.
            val fragment: GossipingEventsPaperTrailFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.gossipingEventsPaperTrailViewModelFactory.create(state)
        }
    }

    init {
        // fromCallable delays the store read until subscription, and subscribeOn moves that read
        // onto the io scheduler instead of the calling thread.
        Single.fromCallable { session.cryptoService().getGossipingEventsTrail() }
                .subscribeOn(Schedulers.io())
                .execute { copy(events = it) }
    }

    /**
     * No action exists, so nothing is done.
     */
    override fun handle(action: EmptyDevToolsAction) = Unit
}
