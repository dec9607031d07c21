/*
 * Runs the direct-chat flow in one fragment container. It starts on the known-users list, then
 * moves to the user directory, goes back or closes when the fragments post actions on the shared
 * view model. When the menu action is tapped, it reads the picked users from
 * UserDirectoryViewModel and hands them to CreateDirectRoomViewModel. The request's state is then
 * shown as a waiting view, an error snackbar, or the new room being opened before the activity
 * finishes.
 */
package im.vector.riotx.features.createdirect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.SimpleFragmentActivity
import im.vector.riotx.features.userdirectory.KnownUsersFragment
import im.vector.riotx.features.userdirectory.KnownUsersFragmentArgs
import im.vector.riotx.features.userdirectory.UserDirectoryFragment
import im.vector.riotx.features.userdirectory.UserDirectorySharedAction
import im.vector.riotx.features.userdirectory.UserDirectorySharedActionViewModel
import im.vector.riotx.features.userdirectory.UserDirectoryViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Starts a direct chat: picks users (KnownUsersFragment, UserDirectoryFragment), then creates the room with them.
 */
class CreateDirectRoomActivity : SimpleFragmentActivity() {

    /**
     * CreateDirectRoomViewModel's companion create reads this factory through the activity, so it
     * must be injected before that view model is first used.
     */
    @Inject lateinit var userDirectoryViewModelFactory: UserDirectoryViewModel.Factory
    @Inject lateinit var createDirectRoomViewModelFactory: CreateDirectRoomViewModel.Factory

    /**
     * Both view models are created lazily on first access and scoped to this activity; withState
     * below is the first place viewModel is read here.
     */
    private val viewModel: UserDirectoryViewModel by viewModel()
    private val createDirectRoomViewModel: CreateDirectRoomViewModel by viewModel()
    private lateinit var sharedActionViewModel: UserDirectorySharedActionViewModel

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedActionViewModel = viewModelProvider.get(UserDirectorySharedActionViewModel::class.java)
        // Observed on the main thread because fragment transactions, onBackPressed and finish act
        // on the UI. The subscription is disposed when the activity is destroyed.
        sharedActionViewModel.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sharedAction ->
                    when (sharedAction) {
                        is UserDirectorySharedAction.OpenUsersDirectory ->
                            addFragmentToBackstack(R.id.simpleFragmentContainer, UserDirectoryFragment::class.java)
                        is UserDirectorySharedAction.GoBack             -> onBackPressed()
                        is UserDirectorySharedAction.Close              -> finish()
                    }
                }
                .disposeOnDestroy()
        // On recreation the fragment manager restores the fragments it had, so adding
        // KnownUsersFragment again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.simpleFragmentContainer, KnownUsersFragment::class.java, KnownUsersFragmentArgs(
                    title = getString(R.string.create_direct_room_title),
                    menuResId = R.menu.vector_create_direct_room
            ))
        }
        // The subscription is tied to this activity's lifecycle. After a rotation, a request still
        // in Loading brings the waiting view back.
        createDirectRoomViewModel.subscribe(this) { renderCreationState(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_create_direct_room) {
            // Reads the current selection once, at the moment of the tap. The view model ignores
            // an empty set, so tapping with no users picked does nothing.
            withState(viewModel) { state ->
                createDirectRoomViewModel.handle(CreateDirectRoomAction.CreateRoomAndInviteSelectedUsers(state.selectedUsers))
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun renderCreationState(state: CreateDirectRoomViewState) {
        // Uninitialized falls into else, so nothing is shown before the first request.
        when (val creation = state.createAndInviteState) {
            is Loading -> showWaitingView(R.string.create_direct_room_in_progress)
            is Success -> {
                // creation() is the Success value, the new room's id.
                navigator.openRoom(this, creation())
                finish()
            }
            is Fail    -> {
                hideWaitingView()
                showErrorInSnackbar(creation.error)
            }
            else       -> Unit
        }
    }

    companion object {
        /**
         * Builds the explicit intent that starts this activity; it needs no extras.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, CreateDirectRoomActivity::class.java)
        }
    }
}
