/*
 * Searches the homeserver's user directory. Each edit of the search field sends
 * SearchDirectoryUsers to the activity-scoped view model, which this screen shares with the known
 * users screen. The results list is rebuilt from each new state. Picking a result adds it to the
 * shared selection, then asks the activity to go back through the shared action view model.
 */
package im.vector.riotx.features.userdirectory

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.user.model.User
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/**
 * Searches the homeserver's user directory; the user picked joins the selection, and the screen goes back.
 */
class UserDirectoryFragment @Inject constructor(private val directRoomController: DirectoryUsersController)
    : VectorBaseFragment(), DirectoryUsersController.Callback {

    private val viewModel: UserDirectoryViewModel by activityViewModel()
    private lateinit var sharedActionViewModel: UserDirectorySharedActionViewModel

    override fun getLayoutResId() = R.layout.fragment_user_directory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedActionViewModel = activityViewModelProvider.get(UserDirectorySharedActionViewModel::class.java)
        vectorBaseActivity.supportActionBar?.setTitle(R.string.user_directory_search_title)
        val searchView = view.findViewById<EditText>(R.id.userDirectorySearch)
        // The last search term is restored before the watcher is attached, so returning to this
        // screen does not run the search again.
        withState(viewModel) { searchView.setText(it.directorySearchTerm) }
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty term, which the view model treats as no search.
                viewModel.handle(UserDirectoryAction.SearchDirectoryUsers(s?.toString().orEmpty()))
            }
        })
        // Cleared again in onDestroyView, so clicks stop reaching this fragment once its view is
        // gone.
        directRoomController.callback = this
        view.findViewById<EpoxyRecyclerView>(R.id.userDirectoryRecyclerView).setController(directRoomController)
    }

    override fun onDestroyView() {
        directRoomController.callback = null
        super.onDestroyView()
    }

    override fun onItemClick(user: User) {
        // The user is added before GoBack is posted, so the selection already holds them when the
        // activity acts on it.
        viewModel.handle(UserDirectoryAction.SelectUser(user))
        sharedActionViewModel.post(UserDirectorySharedAction.GoBack)
    }

    /**
     * Retry reruns the search with the term kept in the state, which each edit of the field
     * updates.
     */
    override fun retryDirectoryUsersRequest() = withState(viewModel) { state ->
        viewModel.handle(UserDirectoryAction.SearchDirectoryUsers(state.directorySearchTerm))
    }

    override fun invalidate() = withState(viewModel) { state ->
        directRoomController.setData(state)
    }
}
