/*
 * Shows the room's uploads under two tabs, media and files, each as its own child fragment in one
 * container. The tab bar is rebuilt each time the view is created and is set to match any child
 * that the fragment manager restored. The view model's events finish the work that the tabs start:
 * a downloaded file is opened, shared or reported as saved, and failures show as a snackbar. The
 * room's avatar and name are drawn once its summary has loaded.
 */
package im.vector.riotx.features.roomprofile.uploads

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.tabs.TabLayout
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.utils.openExternally
import im.vector.riotx.core.utils.shareExternally
import im.vector.riotx.features.home.AvatarRenderer
import im.vector.riotx.features.roomprofile.uploads.files.RoomUploadsFilesFragment
import im.vector.riotx.features.roomprofile.uploads.media.RoomUploadsMediaFragment
import javax.inject.Inject

/**
 * The room's uploads, one tab a kind; the tabs share this fragment's [RoomUploadsViewModel].
 */
class RoomUploadsFragment @Inject constructor(
        val roomUploadsViewModelFactory: RoomUploadsViewModel.Factory,
        private val stringProvider: StringProvider,
        private val avatarRenderer: AvatarRenderer
) : VectorBaseFragment() {

    private val viewModel: RoomUploadsViewModel by fragmentViewModel()

    /**
     * Tab positions index this list; each pair gives the tab's title and the fragment class shown
     * for it.
     */
    private val tabs: List<Pair<Int, Class<out Fragment>>> = listOf(
            R.string.uploads_media_title to RoomUploadsMediaFragment::class.java,
            R.string.uploads_files_title to RoomUploadsFilesFragment::class.java
    )

    override fun getLayoutResId() = R.layout.fragment_room_uploads

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = view.findViewById<TabLayout>(R.id.roomUploadsTabs)
        tabs.forEach { (titleRes, _) -> tabLayout.addTab(tabLayout.newTab().setText(stringProvider.getString(titleRes))) }
        // After a recreation, the fragment manager has already put back the last child.
        val restoredTab = childFragmentManager.findFragmentById(R.id.roomUploadsContainer)
        // Selects the restored child's tab. Index 0 is skipped because TabLayout already selects
        // the first tab added, and -1 means nothing was restored. For example, a restored files
        // fragment gives index 1 and selects the second tab.
        tabs.indexOfFirst { it.second.isInstance(restoredTab) }.takeIf { it > 0 }?.let { tabLayout.getTabAt(it)?.select() }
        // The listener is added only after that selection, so restoring the tab doesn't replace
        // the restored child.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // On a first start the first tab's fragment is shown; after a recreation the restored one
        // is kept.
        if (savedInstanceState == null) showTab(0)

        viewModel.observeViewEvents {
            when (it) {
                is RoomUploadsViewEvents.FileReadyForOpening -> openExternally(it.file)
                is RoomUploadsViewEvents.FileReadyForSharing -> shareExternally(it.file, getString(R.string.uploads_share))
                is RoomUploadsViewEvents.FileReadyForSaving  ->
                    Toast.makeText(requireContext(), getString(R.string.uploads_file_saved, it.title, it.file.path), Toast.LENGTH_LONG).show()
                is RoomUploadsViewEvents.Failure             -> showErrorInSnackbar(it.throwable)
            }
        }
    }

    private fun showTab(position: Int) {
        // replace creates a new instance of the tab's class each time, so switching tabs drops the
        // previous child.
        childFragmentManager.beginTransaction()
                .replace(R.id.roomUploadsContainer, tabs[position].second, null)
                .commit()
    }

    override fun invalidate() = withState(viewModel) { state ->
        val view = view ?: return@withState
        // Nothing is drawn until the room summary has loaded.
        val summary = state.roomSummary() ?: return@withState
        avatarRenderer.render(summary.toMatrixItem(), view.findViewById<ImageView>(R.id.roomUploadsAvatarView))
        view.findViewById<TextView>(R.id.roomUploadsNameView).text = summary.displayName
    }
}
