/*
 * Loads both the outgoing and the incoming room key requests from the crypto service. Each list is
 * read in its own Single on the io scheduler and written to its own field through execute. The two
 * lists therefore pass through Loading, then Success or Fail, independently and in either order.
 * Both list fragments use this view model. Each scopes its own instance, so each fragment loads
 * both lists once. The companion builds it only for those two fragment types.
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
import im.vector.matrix.android.internal.crypto.IncomingRoomKeyRequest
import im.vector.matrix.android.internal.crypto.OutgoingRoomKeyRequest
import im.vector.riotx.core.platform.VectorViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * incomingRequests is read when the controller's outgoing flag is false, and
 * outgoingRoomKeyRequests when it is true.
 */
data class KeyRequestListViewState(
        val incomingRequests: Async<List<IncomingRoomKeyRequest>> = Uninitialized,
        val outgoingRoomKeyRequests: Async<List<OutgoingRoomKeyRequest>> = Uninitialized
) : MvRxState

/**
 * The room key requests that this device sent and those that the other devices sent to it, as the crypto store keeps them.
 */
class KeyRequestListViewModel @AssistedInject constructor(
        @Assisted initialState: KeyRequestListViewState,
        private val session: Session
) : VectorViewModel<KeyRequestListViewState, EmptyDevToolsAction, EmptyDevToolsViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: KeyRequestListViewState): KeyRequestListViewModel
    }

    companion object : MvRxViewModelFactory<KeyRequestListViewModel, KeyRequestListViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: KeyRequestListViewState): KeyRequestListViewModel? {
            // Takes the factory from whichever key request list fragment is asking. Any other
            // fragment gets null. The cast still requires a fragment view model context.
            val factory = when (val fragment: androidx.fragment.app.Fragment = (viewModelContext as FragmentViewModelContext).fragment()) {
                is IncomingKeyRequestListFragment -> fragment.keyRequestListViewModelFactory
                is OutgoingKeyRequestListFragment -> fragment.keyRequestListViewModelFactory
                else                              -> return null
            }
            return factory.create(state)
        }
    }

    /**
     * Both loads start here, and neither waits for the other, so either list may show rows while
     * the other is still loading.
     */
    init {
        Single.fromCallable { session.cryptoService().getOutgoingRoomKeyRequests() }
                .subscribeOn(Schedulers.io())
                .execute { copy(outgoingRoomKeyRequests = it) }
        Single.fromCallable { session.cryptoService().getIncomingRoomKeyRequests() }
                .subscribeOn(Schedulers.io())
                .execute { copy(incomingRequests = it) }
    }

    /**
     * No action exists, so nothing is done.
     */
    override fun handle(action: EmptyDevToolsAction) = Unit
}
