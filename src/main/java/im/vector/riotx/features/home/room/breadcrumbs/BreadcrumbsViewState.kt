/*
 * MvRx state of the breadcrumbs: the room summaries to show, held as an async load that starts
 * Uninitialized.
 */
package im.vector.riotx.features.home.room.breadcrumbs

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.api.session.room.model.RoomSummary

data class BreadcrumbsViewState(
        val asyncBreadcrumbs: Async<List<RoomSummary>> = Uninitialized
) : MvRxState
