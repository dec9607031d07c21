/*
 * Hosts the room directory screens in one container and creates their view models from injected
 * factories; RoomDirectoryViewModel's companion reads its factory from this activity. The
 * fragments reach the activity only through RoomDirectorySharedActionViewModel, and each shared
 * action becomes back, close, or a fragment pushed on the back stack. On first creation it seeds
 * the search with the filter from the intent and shows PublicRoomsFragment; after a restore it
 * leaves the restored fragment and view model state as they are.
 */
package im.vector.riotx.features.roomdirectory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.mvrx.viewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomAction
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomFragment
import im.vector.riotx.features.roomdirectory.createroom.CreateRoomViewModel
import im.vector.riotx.features.roomdirectory.picker.RoomDirectoryPickerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The room directory: searches the public rooms (PublicRoomsFragment) of the directory picked
 * (RoomDirectoryPickerFragment), and from there creates a room.
 */
class RoomDirectoryActivity : VectorBaseActivity() {

    @Inject lateinit var createRoomViewModelFactory: CreateRoomViewModel.Factory
    /**
     * Must stay reachable from outside: RoomDirectoryViewModel's MvRx companion reads it to build
     * the view model.
     */
    @Inject lateinit var roomDirectoryViewModelFactory: RoomDirectoryViewModel.Factory

    private val roomDirectoryViewModel: RoomDirectoryViewModel by viewModel()
    private val createRoomViewModel: CreateRoomViewModel by viewModel()
    private lateinit var sharedActionViewModel: RoomDirectorySharedActionViewModel

    override fun getLayoutRes() = R.layout.activity_simple

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedActionViewModel = viewModelProvider.get(RoomDirectorySharedActionViewModel::class.java)
        // Example: with an empty extra the filter equals the default, and the view model skips it
        // and keeps the load its init started; with a non-empty filter the search restarts.
        if (savedInstanceState == null) {
            roomDirectoryViewModel.handle(RoomDirectoryAction.FilterWith(intent.getStringExtra(INITIAL_FILTER) ?: ""))
            replaceFragment(R.id.simpleFragmentContainer, PublicRoomsFragment::class.java)
        }
        // Subscribed on each creation and disposed with the activity; actions are handled on the
        // main thread.
        sharedActionViewModel.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sharedAction ->
                    when (sharedAction) {
                        is RoomDirectorySharedAction.Back           -> onBackPressed()
                        is RoomDirectorySharedAction.CreateRoom     -> {
                            // the new room is named after what the user was looking for
                            withState(roomDirectoryViewModel) {
                                createRoomViewModel.handle(CreateRoomAction.SetName(it.currentFilter))
                            }
                            // Pushed on the back stack, so back returns to the search with its
                            // results.
                            addFragmentToBackstack(R.id.simpleFragmentContainer, CreateRoomFragment::class.java)
                        }
                        is RoomDirectorySharedAction.ChangeProtocol ->
                            addFragmentToBackstack(R.id.simpleFragmentContainer, RoomDirectoryPickerFragment::class.java)
                        is RoomDirectorySharedAction.Close          -> finish()
                    }
                }
                .disposeOnDestroy()
    }

    companion object {
        private const val INITIAL_FILTER = "INITIAL_FILTER"

        /**
         * The extra is always put; an empty filter is later sent as no filter, which lists the
         * whole directory.
         */
        fun getIntent(context: Context, initialFilter: String = ""): Intent {
            return Intent(context, RoomDirectoryActivity::class.java).apply {
                putExtra(INITIAL_FILTER, initialFilter)
            }
        }
    }
}
