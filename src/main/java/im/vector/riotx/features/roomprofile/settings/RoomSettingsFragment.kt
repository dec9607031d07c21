/*
 * Shows the room's settings form with the room's avatar and name above it, and a waiting view
 * while a request runs. The controller reports edits and the encryption switch, which become
 * actions on the view model; the save menu item sends the pending name and topic. Failures show as
 * a snackbar, while a success needs no reaction here.
 */
package im.vector.riotx.features.roomprofile.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

/**
 * Edits the room's name and topic (saved from the menu) and turns its encryption on.
 */
class RoomSettingsFragment @Inject constructor(
        val roomSettingsViewModelFactory: RoomSettingsViewModel.Factory,
        private val controller: RoomSettingsController,
        private val avatarRenderer: AvatarRenderer
) : VectorBaseFragment(), RoomSettingsController.Callback {

    /**
     * The view model's companion factory reads roomSettingsViewModelFactory from this fragment, so
     * that field is used from outside this class.
     */
    private val viewModel: RoomSettingsViewModel by fragmentViewModel()

    override fun getLayoutResId() = R.layout.fragment_room_settings

    override fun getMenuRes() = R.menu.vector_room_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.callback = this
        view.findViewById<RecyclerView>(R.id.roomSettingsRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        viewModel.observeViewEvents {
            when (it) {
                is RoomSettingsViewEvents.Failure -> showErrorInSnackbar(it.throwable)
                is RoomSettingsViewEvents.Success -> Unit
            }
        }
    }

    override fun onDestroyView() {
        controller.callback = null
        // The controller lives as long as the fragment, which outlives this view, so its adapter
        // and callback are let go here.
        view?.findViewById<RecyclerView>(R.id.roomSettingsRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the save item is handled here; other items go to the base class.
        if (item.itemId == R.id.roomSettingsSaveAction) {
            viewModel.handle(RoomSettingsAction.Save)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun invalidate() = withState(viewModel) { state ->
        val view = view ?: return@withState
        state.roomSummary()?.let { summary ->
            avatarRenderer.render(summary.toMatrixItem(), view.findViewById<ImageView>(R.id.roomSettingsAvatarView))
            view.findViewById<TextView>(R.id.roomSettingsNameView).text = summary.displayName
        }
        // Shown exactly while isLoading is set, which covers both saving and turning encryption
        // on.
        view.findViewById<View>(R.id.roomSettingsWaitingView).visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // Rebuilds the form, which disables its inputs while loading.
        controller.setData(state)
    }

    /**
     * Every keystroke stores the name in the state; nothing is sent until Save.
     */
    override fun onNameChanged(name: String) {
        viewModel.handle(RoomSettingsAction.SetRoomName(name))
    }

    override fun onTopicChanged(topic: String) {
        viewModel.handle(RoomSettingsAction.SetRoomTopic(topic))
    }

    override fun onEnableEncryptionClicked() {
        viewModel.handle(RoomSettingsAction.EnableEncryption)
    }
}
