/*
 * Backs the permission sheet. On creation it looks up the room's widget and derives its page's
 * host. It then stores the user's allow or block answer for the widget's event id through the
 * integration manager service. Once the answer is stored, a Close event carries it to
 * WidgetActivity; a failed store puts the failure into permissionData instead.
 */
package im.vector.riotx.features.widgets.permissions

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.features.widgets.WidgetActivity
import im.vector.riotx.features.widgets.WidgetArgs
import java.net.URL

/**
 * permissionData holds Success with the widget once it is found, or Fail when the lookup or
 * storing the answer failed.
 */
data class RoomWidgetPermissionViewState(
        val roomId: String,
        val widgetId: String?,
        val permissionData: Async<WidgetPermissionData> = Uninitialized
) : MvRxState {

    /**
     * Built from the same WidgetArgs as WidgetViewModel's state, so both view models look at the
     * same room and widget id.
     */
    constructor(widgetArgs: WidgetArgs) : this(roomId = widgetArgs.roomId, widgetId = widgetArgs.widgetId)
}

/** The widget that asks to be allowed, and the domain that its page comes from. */
data class WidgetPermissionData(
        val widget: Widget,
        val widgetDomain: String?
)

sealed class RoomWidgetPermissionActions : VectorViewModelAction {
    object AllowWidget : RoomWidgetPermissionActions()
    object BlockWidget : RoomWidgetPermissionActions()
}

sealed class RoomWidgetPermissionViewEvents : VectorViewEvents {
    /** The answer is stored: allowed or not. */
    data class Close(val allowed: Boolean) : RoomWidgetPermissionViewEvents()
}

/** Whether the user lets a room's widget, which someone else added, load: the answer goes to their account data. */
class RoomWidgetPermissionViewModel @AssistedInject constructor(@Assisted initialState: RoomWidgetPermissionViewState,
                                                                private val session: Session)
    : VectorViewModel<RoomWidgetPermissionViewState, RoomWidgetPermissionActions, RoomWidgetPermissionViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: RoomWidgetPermissionViewState): RoomWidgetPermissionViewModel
    }

    companion object : MvRxViewModelFactory<RoomWidgetPermissionViewModel, RoomWidgetPermissionViewState> {

        /**
         * Same rule as WidgetViewModel's factory: the request must be activity-scoped and come
         * from WidgetActivity.
         */
        override fun create(viewModelContext: ViewModelContext, state: RoomWidgetPermissionViewState): RoomWidgetPermissionViewModel? {
            val activity: WidgetActivity = (viewModelContext as ActivityViewModelContext).activity()
            return activity.permissionsViewModelFactory.create(state)
        }
    }

    init {
        // Same lookup as WidgetViewModel.checkPermission: the first widget of the room with this
        // id.
        val widget = session.widgetService().getRoomWidgets(initialState.roomId, widgetId = initialState.widgetId).firstOrNull()
        setState {
            copy(permissionData = if (widget == null) {
                Fail(IllegalStateException("no widget ${initialState.widgetId} in ${initialState.roomId}"))
            } else {
                // The domain is the url's host: for a computed url on host h with a path and
                // query, widgetDomain is h. A null or unparsable url gives null, and the sheet
                // then shows the url itself.
                Success(WidgetPermissionData(widget, widget.computedUrl?.let { runCatching { URL(it).host }.getOrNull() }))
            })
        }
    }

    override fun handle(action: RoomWidgetPermissionActions) {
        when (action) {
            RoomWidgetPermissionActions.AllowWidget -> answer(true)
            RoomWidgetPermissionActions.BlockWidget -> answer(false)
        }
    }

    /**
     * Without a found widget or its event id, nothing is stored and no Close is posted, so the
     * activity stays open.
     */
    private fun answer(allowed: Boolean) = withState { state ->
        val eventId = state.permissionData()?.widget?.event?.eventId ?: return@withState
        // Success posts Close with the same answer. Failure replaces permissionData with Fail,
        // after which the sheet's invalidate returns early.
        session.integrationManagerService().setWidgetAllowed(eventId, allowed, object : MatrixCallback<Unit> {
            override fun onSuccess(data: Unit) {
                _viewEvents.post(RoomWidgetPermissionViewEvents.Close(allowed))
            }

            override fun onFailure(failure: Throwable) {
                setState { copy(permissionData = Fail(failure)) }
            }
        })
    }
}
