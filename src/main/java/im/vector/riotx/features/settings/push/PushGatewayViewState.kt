/*
 * State, action and event types for the pushers screen. The list is wrapped in Async so the
 * controller can tell a list that has not arrived from an empty one.
 */
package im.vector.riotx.features.settings.push

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.pushers.Pusher
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModelAction

data class PushGatewayViewState(
        val pushGateways: Async<List<Pusher>> = Uninitialized
) : MvRxState

sealed class PushGatewayAction : VectorViewModelAction {
    object Refresh : PushGatewayAction()
}

/**
 * A single object with no data; the shown view model never posts it.
 */
object PushGatewayViewEvents : VectorViewEvents
