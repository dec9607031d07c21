/*
 * Fetches the third-party networks of the user's homeserver, once when created and again on Retry.
 * Each fetch sets Loading, then Success with the networks keyed by protocol, or Fail. The
 * companion factory takes the assisted factory from the hosting RoomDirectoryPickerFragment, so
 * this view model only works inside that fragment.
 */
package im.vector.riotx.features.roomdirectory.picker

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.thirdparty.ThirdPartyProtocol
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.core.platform.VectorViewModel

/**
 * Retry is the only action; the first fetch needs none.
 */
sealed class RoomDirectoryPickerAction : VectorViewModelAction {
    object Retry : RoomDirectoryPickerAction()
}

/** The picker shows everything from its state: it has no one-time events. */
sealed class RoomDirectoryPickerViewEvents : VectorViewEvents

/**
 * Loads the third-party networks of the user's homeserver, whose rooms the directory can list.
 */
class RoomDirectoryPickerViewModel @AssistedInject constructor(@Assisted initialState: RoomDirectoryPickerViewState,
                                                               private val session: Session
) : VectorViewModel<RoomDirectoryPickerViewState, RoomDirectoryPickerAction, RoomDirectoryPickerViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: RoomDirectoryPickerViewState): RoomDirectoryPickerViewModel
    }

    companion object : MvRxViewModelFactory<RoomDirectoryPickerViewModel, RoomDirectoryPickerViewState> {

        override fun create(viewModelContext: ViewModelContext, state: RoomDirectoryPickerViewState): RoomDirectoryPickerViewModel? {
            // Needs a fragment context of RoomDirectoryPickerFragment; the cast fails anywhere
            // else.
            val fragment: RoomDirectoryPickerFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.roomDirectoryPickerViewModelFactory.create(state)
        }
    }

    /**
     * The first fetch starts as soon as the view model exists, before any action.
     */
    init {
        load()
    }

    override fun handle(action: RoomDirectoryPickerAction) {
        when (action) {
            is RoomDirectoryPickerAction.Retry -> load()
        }
    }

    /**
     * Loading is set first so the controller shows the spinner; either callback then replaces it
     * with the outcome.
     */
    private fun load() {
        setState { copy(asyncThirdPartyRequest = Loading()) }
        session.getThirdPartyProtocol(object : MatrixCallback<Map<String, ThirdPartyProtocol>> {
            override fun onSuccess(data: Map<String, ThirdPartyProtocol>) {
                setState { copy(asyncThirdPartyRequest = Success(data)) }
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(asyncThirdPartyRequest = Fail(failure)) }
            }
        })
    }
}
