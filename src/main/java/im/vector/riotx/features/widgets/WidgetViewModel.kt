/*
 * Drives the widget screen's state. On creation, a ROOM widget is looked up and loaded at once
 * when the user added it or allowed its event before. Otherwise it is held back while a
 * DisplayWidgetPermission event asks the activity for the permission sheet. The integration
 * manager loads at once, and LoadFormattedUrl, sent after the user allows, resumes loading.
 * Loading formats the base url with its params in a main-thread coroutine and leaves Loading,
 * Success or Fail in formattedURL, which WidgetFragment renders.
 */
package im.vector.riotx.features.widgets

import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction
import im.vector.riotx.core.resources.StringProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * UNKNOWN until checkPermission decides; it stays so for the integration manager and for a widget
 * that isn't found.
 */
enum class WidgetStatus {
    UNKNOWN,
    WIDGET_NOT_ALLOWED,
    WIDGET_ALLOWED
}

data class WidgetViewState(
        val roomId: String,
        val baseUrl: String,
        val kind: WidgetKind,
        val widgetId: String? = null,
        val urlParams: Map<String, String> = emptyMap(),
        val widgetName: String = "",
        val status: WidgetStatus = WidgetStatus.UNKNOWN,
        val formattedURL: Async<String> = Uninitialized
) : MvRxState {

    /**
     * MvRx builds the initial state from the WidgetArgs that WidgetActivity.newIntent stores under
     * its argument key.
     */
    constructor(widgetArgs: WidgetArgs) : this(
            roomId = widgetArgs.roomId,
            baseUrl = widgetArgs.baseUrl,
            kind = widgetArgs.kind,
            widgetId = widgetArgs.widgetId,
            urlParams = widgetArgs.urlParams
    )
}

sealed class WidgetAction : VectorViewModelAction {
    /** The user allowed the widget: its page may load. */
    object LoadFormattedUrl : WidgetAction()
}

sealed class WidgetViewEvents : VectorViewEvents {
    object Close : WidgetViewEvents()
    object DisplayWidgetPermission : WidgetViewEvents()
}

/**
 * The widget screen: a room's widget, once the user allowed it (unless they added it themselves), or the integration
 * manager; its url formatted with the scalar token and the parameters it needs; its page's requests answered.
 */
class WidgetViewModel @AssistedInject constructor(@Assisted initialState: WidgetViewState,
                                                  widgetPostAPIHandlerFactory: WidgetPostAPIHandler.Factory,
                                                  private val stringProvider: StringProvider,
                                                  private val session: Session)
    : VectorViewModel<WidgetViewState, WidgetAction, WidgetViewEvents>(initialState), WidgetPostAPIHandler.NavigationCallback {

    /**
     * Coroutines launched here run on the main dispatcher, and SupervisorJob keeps one failed
     * child from cancelling the scope. The scope is cancelled in onCleared.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Answers the page's requests; the screen hands it to the session's post-message mediator. */
    val postAPIHandler: WidgetPostAPIHandler? = initialState.widgetId?.let { widgetPostAPIHandlerFactory.create(it, this) }

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: WidgetViewState): WidgetViewModel
    }

    companion object : MvRxViewModelFactory<WidgetViewModel, WidgetViewState> {

        /**
         * The cast needs an activity-scoped request from WidgetActivity, whose injected factory
         * then builds the view model.
         */
        override fun create(viewModelContext: ViewModelContext, state: WidgetViewState): WidgetViewModel? {
            val activity: WidgetActivity = (viewModelContext as ActivityViewModelContext).activity()
            return activity.viewModelFactory.create(state)
        }
    }

    init {
        // Only ROOM widgets are checked; the integration manager goes straight to loading.
        if (initialState.kind == WidgetKind.ROOM) checkPermission(initialState) else loadFormattedUrl()
    }

    override fun handle(action: WidgetAction) {
        when (action) {
            WidgetAction.LoadFormattedUrl -> {
                // Status is set before loading, the same order as in checkPermission.
                setState { copy(status = WidgetStatus.WIDGET_ALLOWED) }
                loadFormattedUrl()
            }
        }
    }

    /**
     * Called by the post-API handler on a close request; the activity finishes on the Close event.
     */
    override fun close() {
        _viewEvents.post(WidgetViewEvents.Close)
    }

    private fun checkPermission(state: WidgetViewState) {
        // A missing widget ends here with Fail, which the fragment shows as text; status stays
        // UNKNOWN and no sheet is asked for.
        val widget = session.widgetService().getRoomWidgets(state.roomId, widgetId = state.widgetId).firstOrNull()
        if (widget == null) {
            setState { copy(formattedURL = Fail(IllegalStateException(stringProvider.getString(im.vector.riotx.R.string.widget_not_found)))) }
            return
        }
        setState { copy(widgetName = widget.widgetContent.name ?: widget.widgetId) }
        // A widget added by this user needs no answer. Otherwise its event id must be allowed in
        // the integration manager service, and a null event id counts as not allowed.
        val allowed = widget.isAddedByMe || widget.event.eventId?.let { session.integrationManagerService().isWidgetAllowed(it) } == true
        if (allowed) {
            setState { copy(status = WidgetStatus.WIDGET_ALLOWED) }
            loadFormattedUrl()
        } else {
            setState { copy(status = WidgetStatus.WIDGET_NOT_ALLOWED) }
            _viewEvents.post(WidgetViewEvents.DisplayWidgetPermission)
        }
    }

    /**
     * withState takes the state snapshot once, so the coroutine formats the base url and params
     * present at this call.
     */
    private fun loadFormattedUrl() = withState { state ->
        setState { copy(formattedURL = Loading()) }
        scope.launch {
            try {
                // Only the integration manager bypasses the whitelist. Any thrown failure becomes
                // Fail, which WidgetFragment shows as error text.
                val url = session.widgetService().getWidgetURLFormatter().format(
                        baseUrl = state.baseUrl,
                        params = state.urlParams,
                        bypassWhitelist = state.kind == WidgetKind.INTEGRATION_MANAGER)
                setState { copy(formattedURL = Success(url)) }
            } catch (failure: Throwable) {
                setState { copy(formattedURL = Fail(failure)) }
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
        super.onCleared()
    }
}
