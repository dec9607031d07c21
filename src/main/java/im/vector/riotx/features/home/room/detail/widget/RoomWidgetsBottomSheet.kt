/*
 * Shows the room's widgets in a bottom sheet. The room id travels in the fragment arguments, and
 * each resume reloads the widget list from the active session into the controller. The sheet
 * listens to the controller for clicks from the creation of its view to its destruction. Picking a
 * widget or the manage footer opens the target screen and closes the sheet.
 */
package im.vector.riotx.features.home.room.detail.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.vector.matrix.android.api.session.widgets.model.Widget
import im.vector.riotx.R
import im.vector.riotx.core.di.ScreenComponent
import im.vector.riotx.core.platform.VectorBaseActivity
import im.vector.riotx.core.platform.VectorBaseBottomSheetDialogFragment
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.features.navigation.Navigator
import javax.inject.Inject

/** The room's widgets: a click opens one; the footer opens the integration manager. */
class RoomWidgetsBottomSheet : VectorBaseBottomSheetDialogFragment(), RoomWidgetController.Listener {

    @Inject lateinit var epoxyController: RoomWidgetController
    @Inject lateinit var colorProvider: ColorProvider
    @Inject lateinit var navigator: Navigator

    /**
     * Throws if the sheet was created without the room id; newInstance always stores one.
     */
    private val roomId: String
        get() = requireArguments().getString(ARG_ROOM_ID)!!

    override fun injectWith(injector: ScreenComponent) {
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_room_widgets, container, false)
        view.findViewById<RecyclerView>(R.id.bottomSheetRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = epoxyController.adapter
        }
        // The controller is a field of the fragment and outlives each view, so the listener is
        // cleared again in onDestroyView.
        epoxyController.listener = this
        view.findViewById<TextView>(R.id.roomWidgetsManage).apply {
            setTextColor(colorProvider.getColor(R.color.riotx_accent))
            setOnClickListener {
                navigator.openIntegrationManager(requireContext(), roomId, null, null)
                dismiss()
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Fails with a cast error unless the host activity is a VectorBaseActivity.
        val session = (activity as VectorBaseActivity).injector().activeSessionHolder().getActiveSession()
        // Reloading on each resume refreshes the list after returning from another screen.
        epoxyController.setData(session.widgetService().getRoomWidgets(roomId))
    }

    override fun onDestroyView() {
        epoxyController.listener = null
        super.onDestroyView()
    }

    override fun didSelectWidget(widget: Widget) {
        navigator.openRoomWidget(requireContext(), roomId, widget)
        dismiss()
    }

    /**
     * The sheet holds no MvRx state, so its data comes from onResume instead.
     */
    override fun invalidate() = Unit

    companion object {
        private const val ARG_ROOM_ID = "ARG_ROOM_ID"

        fun newInstance(roomId: String): RoomWidgetsBottomSheet {
            return RoomWidgetsBottomSheet().apply { arguments = Bundle().apply { putString(ARG_ROOM_ID, roomId) } }
        }
    }
}
