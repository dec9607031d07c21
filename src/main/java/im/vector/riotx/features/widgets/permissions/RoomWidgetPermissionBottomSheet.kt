/*
 * Bottom sheet that WidgetActivity shows for a room widget still awaiting the user's answer. It
 * renders the widget's sender and page domain from the activity-scoped
 * RoomWidgetPermissionViewModel. Its accept and decline entry points hand the answer to that view
 * model and dismiss at once. WidgetActivity reacts only when the view model reports the answer
 * stored.
 */
package im.vector.riotx.features.widgets.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.util.MatrixItem
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseBottomSheetDialogFragment
import im.vector.riotx.features.home.AvatarRenderer
import javax.inject.Inject

/** Asks whether a room's widget, added by someone else, may load: who added it and where its page comes from. */
class RoomWidgetPermissionBottomSheet : VectorBaseBottomSheetDialogFragment() {

    @Inject lateinit var avatarRenderer: AvatarRenderer

    private val viewModel: RoomWidgetPermissionViewModel by activityViewModel(RoomWidgetPermissionViewModel::class)

    /**
     * Holds the ButterKnife binding made in onCreateView, released in onDestroyView.
     */
    private var unbinder: Unbinder? = null

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_room_widget_permission, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        val view = view ?: return@withState
        // Draws nothing until the widget was found; a lookup failure or a failed answer leaves the
        // views as they are.
        val permissionData = state.permissionData() ?: return@withState
        // A widget event without a sender shows an empty id.
        val creatorId = permissionData.widget.event.senderId ?: ""
        // The avatar is drawn from the user id alone, with no display name or avatar url.
        avatarRenderer.render(MatrixItem.UserItem(creatorId, null, null), view.findViewById<ImageView>(R.id.widgetPermissionOwnerAvatar))
        view.findViewById<TextView>(R.id.widgetPermissionOwnerId).text = creatorId
        // Prefers the host of the widget url, then the whole computed url, then an empty string.
        view.findViewById<TextView>(R.id.widgetPermissionSharedInfo).text =
                getString(R.string.room_widget_permission_shared_info, permissionData.widgetDomain ?: permissionData.widget.computedUrl ?: "")
    }

    /**
     * The sheet dismisses without waiting for the answer to be stored.
     */
    fun doDecline() {
        viewModel.handle(RoomWidgetPermissionActions.BlockWidget)
        dismiss()
    }

    fun doAccept() {
        viewModel.handle(RoomWidgetPermissionActions.AllowWidget)
        dismiss()
    }
}
