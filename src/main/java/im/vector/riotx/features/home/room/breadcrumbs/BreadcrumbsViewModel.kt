package im.vector.riotx.features.home.room.breadcrumbs

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.core.extensions.asObservable
import im.vector.riotx.core.platform.VectorViewEvents
import im.vector.riotx.core.platform.VectorViewModel
import im.vector.riotx.core.platform.VectorViewModelAction

sealed class BreadcrumbsAction : VectorViewModelAction

sealed class BreadcrumbsViewEvents : VectorViewEvents

/**
 * The rooms that the user opened last, the last one first.
 */
class BreadcrumbsViewModel @AssistedInject constructor(@Assisted initialState: BreadcrumbsViewState,
                                                       session: Session)
    : VectorViewModel<BreadcrumbsViewState, BreadcrumbsAction, BreadcrumbsViewEvents>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: BreadcrumbsViewState): BreadcrumbsViewModel
    }

    companion object : MvRxViewModelFactory<BreadcrumbsViewModel, BreadcrumbsViewState> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: BreadcrumbsViewState): BreadcrumbsViewModel? {
            val fragment: BreadcrumbsFragment = (viewModelContext as FragmentViewModelContext).fragment()
            return fragment.breadcrumbsViewModelFactory.create(state)
        }
    }

    init {
        session.getBreadcrumbsLive().asObservable()
                .execute { copy(asyncBreadcrumbs = it) }
    }

    override fun handle(action: BreadcrumbsAction) = Unit
}
