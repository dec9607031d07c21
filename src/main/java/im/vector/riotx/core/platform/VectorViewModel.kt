package im.vector.riotx.core.platform

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import im.vector.riotx.core.utils.DataSource
import im.vector.riotx.core.utils.PublishDataSource

/**
 * What a screen asks its view model to do.
 */
interface VectorViewModelAction

/**
 * What a view model tells its screen once, beside its state (a navigation, an error to show).
 */
interface VectorViewEvents

/** The action and the events of a view model whose screen only shows its state. */
object EmptyAction : VectorViewModelAction

object EmptyViewEvents : VectorViewEvents

/**
 * The base of the screens' view models: an immutable view state, which the initial state that the
 * view model's factory gets starts, actions from the screen, and one-time view events to it.
 */
abstract class VectorViewModel<S : MvRxState, VA : VectorViewModelAction, VE : VectorViewEvents>(initialState: S)
    : BaseMvRxViewModel<S>(initialState, false) {

    protected val _viewEvents = PublishDataSource<VE>(keepUntilObserved = true)
    val viewEvents: DataSource<VE> = _viewEvents

    abstract fun handle(action: VA)
}
