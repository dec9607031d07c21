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
import javax.inject.Inject

/**
 * The home screen's drawer: the user's avatar, name and id, above the communities.
 */
class HomeDrawerFragment @Inject constructor(
        private val session: Session,
        private val avatarRenderer: AvatarRenderer
) : VectorBaseFragment() {

    override fun getLayoutResId() = R.layout.fragment_home_drawer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
