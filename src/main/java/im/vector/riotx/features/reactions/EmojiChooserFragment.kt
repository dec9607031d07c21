/*
 * Shows every emoji in an eight-column grid in which each category title fills a whole row. A
 * click goes to the activity-scoped EmojiChooserViewModel, which the picker activity observes. The
 * adapter is a constructor field and outlives each view, so onDestroyView detaches it and its
 * listener.
 */
package im.vector.riotx.features.reactions

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseFragment
import javax.inject.Inject

/** The picker's emojis by category; a click picks one. */
class EmojiChooserFragment @Inject constructor(private val emojiRecyclerAdapter: EmojiRecyclerAdapter) : VectorBaseFragment() {

    private lateinit var viewModel: EmojiChooserViewModel

    override fun getLayoutResId() = R.layout.fragment_emoji_chooser

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both picker fragments get the view model from activityViewModelProvider, so the search
        // fragment shares this same instance.
        viewModel = activityViewModelProvider.get(EmojiChooserViewModel::class.java)
        emojiRecyclerAdapter.reactionClickListener = object : ReactionClickListener {
            override fun onReactionSelected(reaction: String) = viewModel.onReactionSelected(reaction)
        }
        view.findViewById<RecyclerView>(R.id.emojiRecyclerView).apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // A title row spans all SPAN_COUNT columns. For example, with 8 columns a
                    // title followed by 10 emojis takes one row, then a row of 8 emojis and a row
                    // of 2.
                    override fun getSpanSize(position: Int) = if (emojiRecyclerAdapter.isSectionTitle(position)) SPAN_COUNT else 1
                }
            }
            adapter = emojiRecyclerAdapter
        }
    }

    /** The font that shows the emojis, once the device's emoji font has come. */
    fun setEmojiTypeface(typeface: Typeface?) {
        // The adapter's setter rebinds every row, so the emojis on screen switch font at once.
        emojiRecyclerAdapter.emojiTypeface = typeface
    }

    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.emojiRecyclerView)?.adapter = null
        emojiRecyclerAdapter.reactionClickListener = null
        super.onDestroyView()
    }

    companion object {
        private const val SPAN_COUNT = 8
    }
}
