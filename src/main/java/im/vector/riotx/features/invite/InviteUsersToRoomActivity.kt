/*
 * Runs the pick-then-invite flow in one container. A shared action view model switches between the
 * known-users list and the directory search, the user directory view model holds the selection,
 * and the invite view model sends the invites and reports back through view events. The menu's
 * invite item passes the current selection on, and success shows a toast and closes the screen.
 */
package im.vector.riotx.features.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import com.airbnb.mvrx.MvRx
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
 * Invites users to a room: picks them (KnownUsersFragment, UserDirectoryFragment), members of the room left out,
 * then invites them.
 */
class InviteUsersToRoomActivity : SimpleFragmentActivity() {

    /**
     * The invite view model's companion reads inviteUsersToRoomViewModelFactory from this activity
     * to build the view model, so injection must happen before that view model is first used.
     */
    @Inject lateinit var userDirectoryViewModelFactory: UserDirectoryViewModel.Factory
    @Inject lateinit var inviteUsersToRoomViewModelFactory: InviteUsersToRoomViewModel.Factory

    private val viewModel: UserDirectoryViewModel by viewModel()
    private val inviteViewModel: InviteUsersToRoomViewModel by viewModel()
    private lateinit var sharedActionViewModel: UserDirectorySharedActionViewModel

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a room id there is nothing to invite to, so the activity closes. finish returns
        // Unit, which the elvis turns into an early return from onCreate.
        val args: InviteUsersToRoomArgs = intent.getParcelableExtra(MvRx.KEY_ARG) ?: return finish()
        sharedActionViewModel = viewModelProvider.get(UserDirectorySharedActionViewModel::class.java)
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
        // The first fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // The room's members become the excluded ids. If the room is not found this is an
            // empty set, so nobody is left out.
            val members = session.getRoom(args.roomId)?.getRoomMembers().orEmpty().map { it.userId }.toSet()
            addFragment(R.id.simpleFragmentContainer, KnownUsersFragment::class.java, KnownUsersFragmentArgs(
                    title = getString(R.string.invite_users_to_room_title),
                    menuResId = R.menu.vector_invite_users_to_room,
                    excludedUserIds = members
            ))
        }
        inviteViewModel.viewEvents.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { renderInviteEvent(it) }
                .disposeOnDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_invite_users_to_room_invite) {
            // This reads the selection kept by the user directory view model. An empty set reaches
            // the invite view model, which then posts nothing.
            withState(viewModel) { state ->
                inviteViewModel.handle(InviteUsersToRoomAction.InviteSelectedUsers(state.selectedUsers))
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun renderInviteEvent(event: InviteUsersToRoomViewEvents) {
        when (event) {
            is InviteUsersToRoomViewEvents.Loading -> showWaitingView(R.string.inviting_users_to_room)
            is InviteUsersToRoomViewEvents.Failure -> {
                hideWaitingView()
                showErrorInSnackbar(event.throwable)
            }
            is InviteUsersToRoomViewEvents.Success -> {
                Toast.makeText(this, event.successMessage, Toast.LENGTH_LONG).show()
                // The screen closes only on success. After a failure it stays open, and the
                // selection stays in the view model.
                finish()
            }
        }
    }

    companion object {
        /**
         * Packs the room id as the MvRx argument that onCreate reads back and that
         * InviteUsersToRoomViewState's secondary constructor turns into state.
         */
        fun getIntent(context: Context, roomId: String): Intent {
            return Intent(context, InviteUsersToRoomActivity::class.java).apply {
                putExtra(MvRx.KEY_ARG, InviteUsersToRoomArgs(roomId))
            }
        }
    }
}
