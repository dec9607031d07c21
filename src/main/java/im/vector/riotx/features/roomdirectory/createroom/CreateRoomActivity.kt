/*
 * Hosts the create-room form on its own, outside the room directory. On first creation it seeds
 * the activity-scoped CreateRoomViewModel with the name passed in the intent and adds
 * CreateRoomFragment, which reaches the same view model through activityViewModel. It then listens
 * to the shared action view model and finishes on Back or Close; the fragment posts Close once the
 * room exists.
 */
package im.vector.riotx.features.roomdirectory.createroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.mvrx.viewModel
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.roomdirectory.RoomDirectorySharedAction
import im.vector.riotx.features.roomdirectory.RoomDirectorySharedActionViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Creates a room, on its own (outside the room directory).
 */
class CreateRoomActivity : VectorBaseActivity() {

    /**
     * The view model's companion factory reads this field from the activity, so injection must
     * have run before createRoomViewModel is first used in onCreate.
     */
    @Inject lateinit var createRoomViewModelFactory: CreateRoomViewModel.Factory

    private val createRoomViewModel: CreateRoomViewModel by viewModel()
    private lateinit var sharedActionViewModel: RoomDirectorySharedActionViewModel

    override fun getLayoutRes() = R.layout.activity_simple

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedActionViewModel = viewModelProvider.get(RoomDirectorySharedActionViewModel::class.java)
        // Only on first creation: after a configuration change the view model keeps what the user
        // typed and the fragment is restored, so seeding again would overwrite the name and add a
        // second fragment.
        if (savedInstanceState == null) {
            // A missing extra becomes "", the same as the state's default name.
            createRoomViewModel.handle(CreateRoomAction.SetName(intent.getStringExtra(INITIAL_NAME) ?: ""))
            replaceFragment(R.id.simpleFragmentContainer, CreateRoomFragment::class.java)
        }
        // Subscribed on every creation, not only the first; shared actions other than Back and
        // Close are ignored here.
        sharedActionViewModel.observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { sharedAction ->
                    when (sharedAction) {
                        is RoomDirectorySharedAction.Back,
                        is RoomDirectorySharedAction.Close -> finish()
                        else                               -> Unit
                    }
                }
                .disposeOnDestroy()
    }

    companion object {
        private const val INITIAL_NAME = "INITIAL_NAME"

        /**
         * The default "" leaves the name field empty.
         */
        fun getIntent(context: Context, initialName: String = ""): Intent {
            return Intent(context, CreateRoomActivity::class.java).apply {
                putExtra(INITIAL_NAME, initialName)
            }
        }
    }
}
