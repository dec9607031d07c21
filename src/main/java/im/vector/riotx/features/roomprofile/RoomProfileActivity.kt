/*
 * Hosts `RoomProfileFragment` and opens the members, settings or uploads screen above it. Those
 * screens open when the shared action view model posts the matching action. Every screen gets the
 * same `RoomProfileArgs`, which are read from the intent that `newIntent` built. The activity also
 * finishes once the room is left, through the `RequireActiveMembershipViewModel`, which it creates
 * as its own factory.
 */
package im.vector.riotx.features.roomprofile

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
import im.vector.riotx.features.roomprofile.members.RoomMemberListFragment
import im.vector.riotx.features.roomprofile.settings.RoomSettingsFragment
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The room's profile, and the screens that it opens (members, settings, uploads), one above the other.
 */
class RoomProfileActivity : VectorBaseActivity(), RequireActiveMembershipViewModel.Factory {

    companion object {
        fun newIntent(context: Context, roomId: String): Intent {
            return Intent(context, RoomProfileActivity::class.java).apply {
                // `initUiAndData` reads the args back under the same key.
                putExtra(MvRx.KEY_ARG, RoomProfileArgs(roomId))
            }
        }
    }

    @Inject lateinit var requireActiveMembershipViewModelFactory: RequireActiveMembershipViewModel.Factory

    private lateinit var sharedActionViewModel: RoomProfileSharedActionViewModel
    private lateinit var roomProfileArgs: RoomProfileArgs

    private val requireActiveMembershipViewModel: RequireActiveMembershipViewModel by viewModel()

    /**
     * Delegates to the factory that Dagger injected.
     */
    override fun create(initialState: RequireActiveMembershipViewState) = requireActiveMembershipViewModelFactory.create(initialState)

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun getLayoutRes() = R.layout.activity_simple

    override fun initUiAndData() {
        // The `!!` throws if the activity was started without `newIntent`'s extra.
        roomProfileArgs = intent.getParcelableExtra(MvRx.KEY_ARG)!!
        // Scoped to the activity. `RoomProfileFragment` gets this same instance through
        // `activityViewModelProvider`, so its posts arrive here.
        sharedActionViewModel = viewModelProvider.get(RoomProfileSharedActionViewModel::class.java)
        // Only on the first creation: after recreation the fragment manager restores the fragments
        // itself, and adding again would stack a second profile.
        if (supportFragmentManager.fragments.isEmpty()) {
            addFragment(R.id.simpleFragmentContainer, RoomProfileFragment::class.java, roomProfileArgs)
        }
        // Fragment transactions are made on the main thread, and `disposeOnDestroy` ends the
        // subscription with the activity.
        sharedActionViewModel.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sharedAction ->
                    val fragmentClass = when (sharedAction) {
                        is RoomProfileSharedAction.OpenRoomMembers  -> RoomMemberListFragment::class.java
                        is RoomProfileSharedAction.OpenRoomSettings -> RoomSettingsFragment::class.java
                        is RoomProfileSharedAction.OpenRoomUploads  -> RoomUploadsFragment::class.java
                    }
                    // Added to the back stack, so Back returns to the profile.
                    addFragmentToBackstack(R.id.simpleFragmentContainer, fragmentClass, roomProfileArgs)
                }
                .disposeOnDestroy()
        // The disposable is tied to the activity's destruction, like the subscription above.
        finishOnRoomLeft(requireActiveMembershipViewModel).disposeOnDestroy()
    }
}
