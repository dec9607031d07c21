/*
 * Hosts a RoomListFragment in FILTERED mode under a search field and forwards every edit of the
 * field to that fragment as its name filter. The fragment is added once, with its params in the
 * argument bundle, and is then found again by tag each time. A recreated activity therefore
 * reaches the restored fragment rather than holding a stale reference.
 */
package im.vector.riotx.features.home.room.filtered

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.airbnb.mvrx.MvRx
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.features.home.room.list.RoomListDisplayMode
import im.vector.riotx.features.home.room.list.RoomListFragment
import im.vector.riotx.features.home.room.list.RoomListParams

/**
 * Searches the joined rooms by name: the room list in its filtered mode, under a search field.
 */
class FilteredRoomsActivity : VectorBaseActivity() {

    private val roomListFragment: RoomListFragment?
        get() = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? RoomListFragment

    override fun getLayoutRes() = R.layout.activity_filtered_rooms

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun initUiAndData() {
        // Only an empty fragment manager gets a new fragment, since after recreation the old one
        // is restored; commitNow attaches it synchronously, so the tag lookup finds it as soon as
        // this method returns.
        if (supportFragmentManager.fragments.isEmpty()) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.filteredRoomsFragmentContainer, RoomListFragment::class.java,
                            RoomListParams(RoomListDisplayMode.FILTERED).toBundle(), FRAGMENT_TAG)
                    .commitNow()
        }
        findViewById<EditText>(R.id.filteredRoomsSearchView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The fragment is looked up on every edit; if none is found, the text is dropped.
                roomListFragment?.filterRoomsWith(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    /**
     * MvRx's args() delegate reads its value from the arguments under MvRx.KEY_ARG, so the params
     * must be stored under that key.
     */
    private fun RoomListParams.toBundle() = Bundle().apply { putParcelable(MvRx.KEY_ARG, this@toBundle) }

    companion object {
        private const val FRAGMENT_TAG = "RoomListFragment"

        fun newIntent(context: Context): Intent {
            return Intent(context, FilteredRoomsActivity::class.java)
        }
    }
}
