/*
 * Shows the search results in a vertical list through EmojiSearchResultController, and passes a
 * click to the shared EmojiChooserViewModel the same way the grid fragment does. MvRx calls
 * invalidate on each state change of the activity-scoped EmojiSearchResultViewModel, and
 * invalidate hands the whole state to the controller, which rebuilds its rows.
 */
package im.vector.riotx.features.reactions

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/** The emojis that the picker's search finds; a click picks one. */
class EmojiSearchResultFragment @Inject constructor(private val epoxyController: EmojiSearchResultController) : VectorBaseFragment() {

    /**
     * Activity scope gives the same instance that the activity sends each query to.
     */
    private val viewModel: EmojiSearchResultViewModel by activityViewModel(EmojiSearchResultViewModel::class)

    private lateinit var sharedViewModel: EmojiChooserViewModel

    override fun getLayoutResId() = R.layout.fragment_emoji_search_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel = activityViewModelProvider.get(EmojiChooserViewModel::class.java)
        epoxyController.listener = object : ReactionClickListener {
            override fun onReactionSelected(reaction: String) = sharedViewModel.onReactionSelected(reaction)
        }
        view.findViewById<RecyclerView>(R.id.emojiSearchRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = epoxyController.adapter
        }
    }

    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.emojiSearchRecyclerView)?.adapter = null
        // The controller is constructor-injected and kept across views, so the listener that holds
        // sharedViewModel is cleared along with the view.
        epoxyController.listener = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state)
    }
}
