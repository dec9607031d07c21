/*
 * Shows the room's non-media uploads as a vertical list. Each state change of the parent
 * fragment's RoomUploadsViewModel reaches invalidate, which hands the whole state to the injected
 * UploadsFileController to rebuild its rows. Taps and paging come back through the controller's
 * Listener. This fragment implements it by sending the matching RoomUploadsAction to that view
 * model. onViewCreated wires up the listener and the adapter, and onDestroyView unwires both.
 */
package im.vector.riotx.features.roomprofile.uploads.files

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.events.model.Event
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsAction
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsViewModel
import javax.inject.Inject

/**
 * The files tab of the room's uploads.
 */
class RoomUploadsFilesFragment @Inject constructor(
        private val controller: UploadsFileController
) : VectorBaseFragment(), UploadsFileController.Listener {

    private val uploadsViewModel: RoomUploadsViewModel by parentFragmentViewModel(RoomUploadsViewModel::class)

    override fun getLayoutResId() = R.layout.fragment_room_uploads_files

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.listener = this
        view.findViewById<RecyclerView>(R.id.roomUploadsFilesRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
    }

    override fun onDestroyView() {
        controller.listener = null
        view?.findViewById<RecyclerView>(R.id.roomUploadsFilesRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(uploadsViewModel) { state ->
        controller.setData(state)
    }

    /**
     * Called both when the loading row becomes visible and when the error row's action is tapped,
     * so one LoadMore action serves both paging and retry.
     */
    override fun loadMore() {
        uploadsViewModel.handle(RoomUploadsAction.LoadMore)
    }

    override fun onOpenClicked(event: Event) {
        uploadsViewModel.handle(RoomUploadsAction.Open(event))
    }

    override fun onDownloadClicked(event: Event) {
        uploadsViewModel.handle(RoomUploadsAction.Download(event))
    }

    override fun onShareClicked(event: Event) {
        uploadsViewModel.handle(RoomUploadsAction.Share(event))
    }
}
