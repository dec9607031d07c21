/*
 * Shows the room's images and videos as a grid. Like the files tab, it feeds every state of the
 * parent fragment's RoomUploadsViewModel to its controller in invalidate. It also turns the
 * loading row's loadMore into a LoadMore action. Thumbnail taps skip the view model: they start
 * the image or video viewer activity directly, with the render data the controller built. The
 * column count is fixed once, when the view is created.
 */
package im.vector.riotx.features.roomprofile.uploads.media

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.parentFragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.core.utils.DimensionConverter
import im.vector.riotx.features.media.ImageContentRenderer
import im.vector.riotx.features.media.ImageMediaViewerActivity
import im.vector.riotx.features.media.VideoContentRenderer
import im.vector.riotx.features.media.VideoMediaViewerActivity
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsAction
import im.vector.riotx.features.roomprofile.uploads.RoomUploadsViewModel
import javax.inject.Inject

/**
 * The images and videos tab of the room's uploads: a grid of thumbnails, each opening its viewer.
 */
class RoomUploadsMediaFragment @Inject constructor(
        private val controller: UploadsMediaController,
        private val dimensionConverter: DimensionConverter
) : VectorBaseFragment(), UploadsMediaController.Listener {

    private val uploadsViewModel: RoomUploadsViewModel by parentFragmentViewModel(RoomUploadsViewModel::class)

    override fun getLayoutResId() = R.layout.fragment_room_uploads_media

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.listener = this
        view.findViewById<RecyclerView>(R.id.roomUploadsMediaRecyclerView).apply {
            layoutManager = GridLayoutManager(context, spanCount())
            adapter = controller.adapter
        }
    }

    /**
     * Fits as many 120 dp columns as the screen width allows, rounding down. If pxToDp gives 411,
     * then 411 / 120 = 3 columns. A width under 120 dp gives 0, which is raised to 1.
     */
    private fun spanCount(): Int {
        val widthDp = dimensionConverter.pxToDp(resources.displayMetrics.widthPixels)
        return maxOf(1, widthDp / UploadsMediaController.IMAGE_SIZE_DP)
    }

    override fun onDestroyView() {
        controller.listener = null
        // The injected controller keeps its adapter, so the destroyed RecyclerView is detached
        // from that adapter here.
        view?.findViewById<RecyclerView>(R.id.roomUploadsMediaRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(uploadsViewModel) { state ->
        controller.setData(state)
    }

    override fun loadMore() {
        uploadsViewModel.handle(RoomUploadsAction.LoadMore)
    }

    override fun onOpenImageClicked(view: ImageView, mediaData: ImageContentRenderer.Data) {
        startActivity(ImageMediaViewerActivity.newIntent(requireContext(), mediaData.filename, mediaData))
    }

    override fun onOpenVideoClicked(view: ImageView, mediaData: VideoContentRenderer.Data) {
        startActivity(VideoMediaViewerActivity.newIntent(requireContext(), mediaData.filename, mediaData))
    }
}
