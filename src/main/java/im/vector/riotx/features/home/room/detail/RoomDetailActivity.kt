/*
 * Hosts the room screen in a single-container layout. initUiAndData adds the fragment only when
 * the fragment manager is empty, so a recreated activity keeps its restored fragment instead of
 * stacking a second one. The fragment's args travel in the intent under MvRx.KEY_ARG, which
 * newIntent sets and initUiAndData reads back.
 */
package im.vector.riotx.features.home.room.detail

import android.content.Context
import android.content.Intent
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.viewModel
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.room.RequireActiveMembershipViewModel
import im.vector.riotx.features.room.RequireActiveMembershipViewState
import im.vector.riotx.features.room.finishOnRoomLeft
import javax.inject.Inject

/**
 * Shows a [RoomDetailFragment] for the room of its [RoomDetailArgs]; closes once the user has left that room.
 */
class RoomDetailActivity : VectorBaseActivity(), RequireActiveMembershipViewModel.Factory {

    companion object {
        fun newIntent(context: Context, args: RoomDetailArgs): Intent {
            return Intent(context, RoomDetailActivity::class.java).apply {
                putExtra(MvRx.KEY_ARG, args)
            }
        }
    }

    @Inject lateinit var requireActiveMembershipViewModelFactory: RequireActiveMembershipViewModel.Factory

    private val requireActiveMembershipViewModel: RequireActiveMembershipViewModel by viewModel()

    /**
     * Builds the membership view model from its initial state through the injected factory, which
     * must already be injected by the time this runs.
     */
    override fun create(initialState: RequireActiveMembershipViewState) = requireActiveMembershipViewModelFactory.create(initialState)

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun getLayoutRes() = R.layout.activity_simple

    override fun initUiAndData() {
        if (supportFragmentManager.fragments.isEmpty()) {
            val args = intent.getParcelableExtra<RoomDetailArgs>(MvRx.KEY_ARG)
            addFragment(R.id.simpleFragmentContainer, RoomDetailFragment::class.java, args)
        }
        finishOnRoomLeft(requireActiveMembershipViewModel).disposeOnDestroy()
    }
}
