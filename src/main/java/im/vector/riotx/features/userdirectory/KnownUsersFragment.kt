/*
 * Lets the user pick users the session knows. Typing in the filter field sends FilterKnownUsers to
 * the activity-scoped UserDirectoryViewModel. A tap on a list row toggles that user in the
 * selection. The directory button asks the activity, through the shared action view model, to open
 * the directory search. Each state change rebuilds both the picked users strip above the list and
 * the Epoxy list. The controller callback is set when the view is created and cleared when it is
 * destroyed.
 */
package im.vector.riotx.features.userdirectory

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.args
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.user.model.User
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.core.utils.DimensionConverter
import javax.inject.Inject

/**
 * Picks users among those the session knows (filtered as the user types), or leads to the search of the
 * homeserver's directory; the users picked show on top, a tap removes one.
 */
class KnownUsersFragment @Inject constructor(val userDirectoryViewModelFactory: UserDirectoryViewModel.Factory,
                                             private val knownUsersController: KnownUsersController,
                                             private val dimensionConverter: DimensionConverter
) : VectorBaseFragment(), KnownUsersController.Callback {

    private val args: KnownUsersFragmentArgs by args()
    /**
     * Scoped to the activity, so this screen and the directory search screen share one selection
     * and one set of search state.
     */
    private val viewModel: UserDirectoryViewModel by activityViewModel()
    private lateinit var sharedActionViewModel: UserDirectorySharedActionViewModel

    override fun getLayoutResId() = R.layout.fragment_known_users

    /**
     * The menu, and with it the screen's action, comes from the arguments.
     */
    override fun getMenuRes() = args.menuResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedActionViewModel = activityViewModelProvider.get(UserDirectorySharedActionViewModel::class.java)
        vectorBaseActivity.supportActionBar?.apply {
            title = args.title
            setDisplayHomeAsUpEnabled(true)
        }
        val filterView = view.findViewById<EditText>(R.id.knownUsersFilter)
        // Restores the filter text kept in the view model, for example after coming back from the
        // directory search. This runs before the watcher is added, so restoring the text does not
        // resend the filter.
        withState(viewModel) { filterView.setText(it.filterKnownUsersValue) }
        filterView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the whole current text; a null Editable becomes an empty filter,
                // which keeps all known users.
                viewModel.handle(UserDirectoryAction.FilterKnownUsers(s?.toString().orEmpty()))
            }
        })
        view.findViewById<View>(R.id.knownUsersSearchDirectory).setOnClickListener {
            sharedActionViewModel.post(UserDirectorySharedAction.OpenUsersDirectory)
        }
        knownUsersController.callback = this
        view.findViewById<EpoxyRecyclerView>(R.id.knownUsersRecyclerView).setController(knownUsersController)
    }

    override fun onDestroyView() {
        knownUsersController.callback = null
        super.onDestroyView()
    }

    override fun onItemClick(user: User) {
        // Toggles by user id: a user already picked is removed, anyone else is added.
        withState(viewModel) { state ->
            if (state.selectedUsers.any { it.userId == user.userId }) {
                viewModel.handle(UserDirectoryAction.RemoveSelectedUser(user))
            } else {
                viewModel.handle(UserDirectoryAction.SelectUser(user))
            }
        }
    }

    /**
     * Runs on each state change; the strip and the list are both rebuilt from the same state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        renderSelectedUsers(state.selectedUsers)
        knownUsersController.setData(state)
    }

    private fun renderSelectedUsers(selectedUsers: Set<User>) {
        // Nothing is rendered before the view exists or after it is gone.
        val container = view?.findViewById<LinearLayout>(R.id.knownUsersSelected) ?: return
        // The strip is rebuilt from scratch each time, with one text view per picked user, and
        // hidden when none are picked.
        container.removeAllViews()
        container.visibility = if (selectedUsers.isEmpty()) View.GONE else View.VISIBLE
        // Horizontal padding is the full 8 dp and vertical padding half of it.
        val padding = dimensionConverter.dpToPx(8)
        selectedUsers.forEach { user ->
            container.addView(TextView(requireContext()).apply {
                text = getString(R.string.user_directory_selected_user, user.displayName ?: user.userId)
                setPadding(padding, padding / 2, padding, padding / 2)
                // A tap on a picked user's label removes that user from the selection.
                setOnClickListener { viewModel.handle(UserDirectoryAction.RemoveSelectedUser(user)) }
            })
        }
    }
}
