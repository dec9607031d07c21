package im.vector.riotx.features.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import im.vector.matrix.android.api.session.Session
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.matrix.android.api.util.toMatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.features.grouplist.GroupListFragment
import im.vector.riotx.features.workers.signout.SignOutBottomSheetDialogFragment
import javax.inject.Inject

/**
 * The home screen's drawer: the user's avatar, name and id, the communities, settings and sign out.
 */
class HomeDrawerFragment @Inject constructor(
        private val session: Session,
        private val avatarRenderer: AvatarRenderer
) : VectorBaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_home_drawer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.homeDrawerGroupListContainer, GroupListFragment::class.java, null)
                    .commit()
        }
        view.findViewById<View>(R.id.homeDrawerSettingsView).setOnClickListener {
            navigator.openSettings(requireActivity())
        }
        view.findViewById<View>(R.id.homeDrawerSignOutView).setOnClickListener {
            SignOutBottomSheetDialogFragment.newInstance().show(childFragmentManager, "SIGN_OUT")
        }
        val avatarView = view.findViewById<ImageView>(R.id.homeDrawerHeaderAvatarView)
        val nameView = view.findViewById<TextView>(R.id.homeDrawerHeaderNameView)
        val userIdView = view.findViewById<TextView>(R.id.homeDrawerUserIdView)
        session.getUserLive(session.myUserId).observe(viewLifecycleOwner, Observer { user ->
            val matrixItem = user?.toMatrixItem() ?: MatrixItem.UserItem(session.myUserId)
            avatarRenderer.render(matrixItem, avatarView)
            nameView.text = matrixItem.getBestName()
            userIdView.text = session.myUserId
        })
    }
}
