/*
 * Keeps the account data list in state in step with the session. A LiveData is observed from init
 * until onCleared, and each emission replaces accountData with Success of that list sorted by
 * type. The view model takes no actions and sends no events. EmptyDevToolsAction and
 * EmptyDevToolsViewEvents fill those type parameters here and in the other devtools view models.
 * MvRx builds it through the companion, which takes the assisted factory from the hosting
 * AccountDataFragment.
 */
package im.vector.riotx.features.settings.devtools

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
import im.vector.matrix.android.api.session.accountdata.UserAccountDataEvent
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction

data class AccountDataViewState(
        val accountData: Async<List<UserAccountDataEvent>> = Uninitialized
) : MvRxState

/**
 * An action type with no cases; handle in each devtools view model ignores it.
 */
object EmptyDevToolsAction : VectorViewModelAction

object EmptyDevToolsViewEvents : VectorViewEvents

/**
 * The user's account data events, all types, kept up to date.
 */
class AccountDataViewModel @AssistedInject constructor(
        @Assisted initialState: AccountDataViewState,
        session: Session
) : VectorViewModel<AccountDataViewState, EmptyDevToolsAction, EmptyDevToolsViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: AccountDataViewState): AccountDataViewModel
    }

    companion object : MvRxViewModelFactory<AccountDataViewModel, AccountDataViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: AccountDataViewState): AccountDataViewModel? {
            // The cast requires that the view model was requested by an AccountDataFragment
            // through fragmentViewModel. Any other context fails the cast with a
            // ClassCastException.
            val fragment: AccountDataFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.accountDataViewModelFactory.create(state)
        }
    }

    /**
     * Kept in a field so that onCleared can unregister the observer from this same LiveData.
     */
    private val liveAccountData = session.getLiveAccountDataEvents(emptySet())
    /**
     * Sorting by type gives a stable order whatever the store emits. For example, "m.push_rules"
     * and "m.direct" are shown with "m.direct" first.
     */
    private val observer = Observer<List<UserAccountDataEvent>> { events ->
        setState { copy(accountData = Success(events.sortedBy { it.type })) }
    }

    init {
        // observeForever has no lifecycle owner, so nothing unregisters the observer except the
        // removeObserver in onCleared.
        liveAccountData.observeForever(observer)
    }

    override fun onCleared() {
        liveAccountData.removeObserver(observer)
        super.onCleared()
    }

    /**
     * No action exists, so nothing is done.
     */
    override fun handle(action: EmptyDevToolsAction) = Unit
}
