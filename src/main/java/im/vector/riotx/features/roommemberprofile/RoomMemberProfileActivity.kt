/*
 * Hosts the member profile fragment in a plain container and ties the screen to the user's
 * membership of a room. newIntent packs RoomMemberProfileArgs under MvRx.KEY_ARG, and
 * initUiAndData reads them back to add the fragment. initUiAndData then subscribes
 * finishOnRoomLeft to a RequireActiveMembershipViewModel, which MvRx builds through this
 * activity's create override and the injected factory.
 */
package im.vector.riotx.features.roommemberprofile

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
 * Shows a [RoomMemberProfileFragment]; closes once the user has left the room that it was opened from.
 */
class RoomMemberProfileActivity : VectorBaseActivity(), RequireActiveMembershipViewModel.Factory {

    companion object {
        fun newIntent(context: Context, args: RoomMemberProfileArgs): Intent {
            return Intent(context, RoomMemberProfileActivity::class.java).apply {
                putExtra(MvRx.KEY_ARG, args)
            }
        }
    }

    /**
     * Filled by injectWith; create reads it, so injection has to happen before
     * requireActiveMembershipViewModel is first used.
     */
    @Inject lateinit var requireActiveMembershipViewModelFactory: RequireActiveMembershipViewModel.Factory

    private val requireActiveMembershipViewModel: RequireActiveMembershipViewModel by viewModel()

    override fun create(initialState: RequireActiveMembershipViewState) = requireActiveMembershipViewModelFactory.create(initialState)

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun getLayoutRes() = R.layout.activity_simple

    override fun initUiAndData() {
        // On recreation the fragment manager restores the fragment it had, so a new one is added
        // only on first creation.
        if (supportFragmentManager.fragments.isEmpty()) {
            val args = intent.getParcelableExtra<RoomMemberProfileArgs>(MvRx.KEY_ARG)
            addFragment(R.id.simpleFragmentContainer, RoomMemberProfileFragment::class.java, args)
        }
        // The subscription is disposed when the activity is destroyed, so it lives only as long as
        // this screen.
        finishOnRoomLeft(requireActiveMembershipViewModel).disposeOnDestroy()
    }
}
