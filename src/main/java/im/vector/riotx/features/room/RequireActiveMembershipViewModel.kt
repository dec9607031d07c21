/*
 * Watches one room's summary and, when the user's membership turns to LEAVE or BAN, posts a
 * RoomLeft event with a matching message; Activity.finishOnRoomLeft turns that event into a toast
 * and finish(). The MvRx companion builds the view model by casting the hosting activity to
 * Factory, so every activity that uses it must implement that interface. The summary LiveData is
 * observed forever from init and unobserved in onCleared, because no lifecycle owner ties the two
 * together. Actions carry no work: the action class has no subclasses, and handle ignores what it
 * gets.
 */
package im.vector.riotx.features.room

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.room.model.Membership
import im.vector.matrix.android.api.session.room.model.RoomSummary
import im.vector.matrix.android.api.util.Optional
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.core.resources.StringProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

sealed class RequireActiveMembershipAction : VectorViewModelAction

sealed class RequireActiveMembershipViewEvents : VectorViewEvents {
    data class RoomLeft(val leftMessage: String) : RequireActiveMembershipViewEvents()
}

/**
 * Tells the room's screens when the user has left the room, was kicked or banned from it, so that they close.
 * The activity that shows them implements [Factory] with its injected factory.
 */
class RequireActiveMembershipViewModel @AssistedInject constructor(
        @Assisted initialState: RequireActiveMembershipViewState,
        private val stringProvider: StringProvider,
        private val session: Session)
    : VectorViewModel<RequireActiveMembershipViewState, RequireActiveMembershipAction, RequireActiveMembershipViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: RequireActiveMembershipViewState): RequireActiveMembershipViewModel
    }

    companion object : MvRxViewModelFactory<RequireActiveMembershipViewModel, RequireActiveMembershipViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: RequireActiveMembershipViewState): RequireActiveMembershipViewModel? {
            // Fails with a ClassCastException if the context does not belong to an activity or the
            // activity does not implement Factory.
            val factory = (viewModelContext as ActivityViewModelContext).activity as Factory
            return factory.create(state)
        }
    }

    /**
     * Null when the state has no room id or the session does not know the room; then nothing is
     * observed and no event is ever posted.
     */
    private val roomSummaryLive: LiveData<Optional<RoomSummary>>? = initialState.roomId?.let { session.getRoom(it)?.getRoomSummaryLive() }
    private val roomSummaryObserver = Observer<Optional<RoomSummary>> { summary ->
        val message = when (summary.getOrNull()?.membership) {
            Membership.LEAVE -> stringProvider.getString(R.string.room_left)
            Membership.BAN   -> stringProvider.getString(R.string.room_banned)
            else             -> null
        }
        // Posted on every summary update while the membership stays LEAVE or BAN, so the activity
        // can get the event more than once.
        message?.let { _viewEvents.post(RequireActiveMembershipViewEvents.RoomLeft(it)) }
    }

    init {
        // observeForever needs no lifecycle owner; only the removeObserver in onCleared stops the
        // updates.
        roomSummaryLive?.observeForever(roomSummaryObserver)
    }

    override fun onCleared() {
        roomSummaryLive?.removeObserver(roomSummaryObserver)
        super.onCleared()
    }

    override fun handle(action: RequireActiveMembershipAction) = Unit
}

/** Closes this activity, with a toast saying why, once [viewModel] tells that the user has left the room. */
fun Activity.finishOnRoomLeft(viewModel: RequireActiveMembershipViewModel): Disposable =
        viewModel.viewEvents.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // RoomLeft is the only event subclass; the returned Disposable is left for the
                    // caller to dispose with the activity.
                    when (it) {
                        is RequireActiveMembershipViewEvents.RoomLeft -> {
                            // The activity is the toast's context, and the toast is shown just
                            // before finish(), so the message explains why the screen closes.
                            Toast.makeText(this, it.leftMessage, Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }
                }
