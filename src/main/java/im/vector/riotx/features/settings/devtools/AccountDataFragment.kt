/*
 * Hosts the account data list. View model state flows through invalidate into the epoxy
 * controller. Taps come back through didTap, which serialises the tapped event's content with
 * Moshi and shows it in a dialog. When the view is created, the fragment registers itself as the
 * controller's listener. When the view is destroyed, it detaches both the listener and the
 * adapter, because the controller belongs to the fragment, which outlives its view.
 */
package im.vector.riotx.features.settings.devtools

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import im.vector.matrix.android.api.session.accountdata.UserAccountDataEvent
import im.vector.matrix.android.internal.di.MoshiProvider
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import im.vector.riotx.core.resources.ColorProvider
import javax.inject.Inject

/**
 * The user's account data events; tapping one shows its content as indented JSON.
 */
class AccountDataFragment @Inject constructor(
        val accountDataViewModelFactory: AccountDataViewModel.Factory,
        private val epoxyController: AccountDataEpoxyController,
        private val colorProvider: ColorProvider
) : VectorBaseFragment(), AccountDataEpoxyController.InteractionListener {

    /**
     * The view model's companion builds it from accountDataViewModelFactory, read off this
     * fragment, so that field has to stay public.
     */
    private val viewModel by fragmentViewModel(AccountDataViewModel::class)

    override fun getLayoutResId() = R.layout.fragment_devtools_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the adapter is attached, so the first rows built can already report taps.
        epoxyController.interactionListener = this
        view.findViewById<RecyclerView>(R.id.devtoolsRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = epoxyController.adapter
        }
    }

    override fun onDestroyView() {
        // Releases the controller's adapter from the old RecyclerView, because the controller is
        // kept with the fragment and reused by the next view.
        view?.findViewById<RecyclerView>(R.id.devtoolsRecyclerView)?.adapter = null
        epoxyController.interactionListener = null
        super.onDestroyView()
    }

    /**
     * Called on every state change, and passes the whole state to the controller.
     */
    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }

    override fun didTap(data: UserAccountDataEvent) {
        // The content is written as a generic Map with two spaces per nesting level. For example,
        // content {"a":"b"} becomes three lines: "{", then "a": "b" indented by two spaces, then
        // "}".
        val json = MoshiProvider.providesMoshi().adapter(Map::class.java).indent("  ").toJson(data.content)
        // The text is selectable so the JSON can be copied out of the dialog.
        val textView = TextView(requireContext()).apply {
            text = json
            setTextIsSelectable(true)
            setTextColor(colorProvider.getColor(R.color.riotx_text_primary))
            val padding = resources.getDimensionPixelSize(R.dimen.item_horizontal_margin)
            setPadding(padding, padding, padding, padding)
        }
        // Titled with the event type. The close button has no listener, so it only dismisses the
        // dialog.
        AlertDialog.Builder(requireActivity())
                .setTitle(data.type)
                .setView(textView)
                .setPositiveButton(R.string.devtools_close, null)
                .show()
    }
}
