/*
 * Keeps the pushers list in state from the session's live data and asks the session to refresh it.
 * Construction sets Loading, starts observing and triggers a refresh. Each emission replaces the
 * state with Success, and Refresh actions trigger further fetches whose results come through the
 * same observer. Observation ends in onCleared.
 */
package im.vector.riotx.features.settings.push

import androidx.lifecycle.Observer
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.pushers.Pusher
import im.vector.riotx.core.platform.VectorViewModel

/**
 * The account's pushers, as the homeserver lists them.
 */
class PushGatewaysViewModel @AssistedInject constructor(
        @Assisted initialState: PushGatewayViewState,
        private val session: Session
) : VectorViewModel<PushGatewayViewState, PushGatewayAction, PushGatewayViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: PushGatewayViewState): PushGatewaysViewModel
    }

    private val pushersLive = session.getPushersLive()
    /**
     * A null emission becomes an empty Success, which the controller shows as the no-pushers
     * placeholder.
     */
    private val pushersObserver = Observer<List<Pusher>> { setState { copy(pushGateways = Success(it.orEmpty())) } }

    init {
        // Set before observing, because reducers apply in order: a value the live data delivers at
        // once then replaces Loading rather than being replaced by it.
        setState { copy(pushGateways = Loading()) }
        pushersLive.observeForever(pushersObserver)
        session.refreshPushers()
    }

    override fun onCleared() {
        // Removed here because observeForever has no lifecycle owner to end the observation.
        pushersLive.removeObserver(pushersObserver)
        super.onCleared()
    }

    override fun handle(action: PushGatewayAction) {
        when (action) {
            is PushGatewayAction.Refresh -> session.refreshPushers()
        }
    }

    companion object : MvRxViewModelFactory<PushGatewaysViewModel, PushGatewayViewState> {

        /**
         * The cast means only a PushGatewaysFragment can host this view model, since its factory
         * supplies the session.
         */
        override fun create(viewModelContext: ViewModelContext, state: PushGatewayViewState): PushGatewaysViewModel? {
            val fragment: PushGatewaysFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.pushGatewaysViewModelFactory.create(state)
        }
    }
}
