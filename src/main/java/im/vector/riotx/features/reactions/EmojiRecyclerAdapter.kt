/*
 * Flattens the data source's categories into one list of rows: a title row for each category,
 * followed by its emojis. The grid fragment lays the rows out, and emoji clicks go to
 * reactionClickListener. The view type is the row's layout id, so onCreateViewHolder inflates it
 * directly, and each of the two layouts must have a TextView as its root.
 */
package im.vector.riotx.features.reactions

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import im.vector.riotx.R
import im.vector.riotx.features.reactions.data.EmojiDataSource
import javax.inject.Inject

/** Every emoji of the picker, under its category's title. */
class EmojiRecyclerAdapter @Inject constructor(dataSource: EmojiDataSource) : RecyclerView.Adapter<EmojiRecyclerAdapter.ViewHolder>() {

    var reactionClickListener: ReactionClickListener? = null

    var emojiTypeface: Typeface? = null
        set(value) {
            field = value
            // Every row is rebound, so the emojis already shown switch font.
            notifyDataSetChanged()
        }

    /** The rows: a category's title (not an emoji) or an emoji. */
    private val rows: List<Pair<Boolean, String>> = dataSource.rawData.categories.flatMap { category ->
        listOf(false to category.name) + category.emojis.mapNotNull { dataSource.rawData.emojis[it]?.unicode }.map { true to it }
    }

    fun isSectionTitle(position: Int) = !rows[position].first

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int) = if (rows[position].first) R.layout.item_emoji_verti_cell else R.layout.item_emoji_section_title

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (isEmoji, text) = rows[position]
        holder.textView.text = text
        if (isEmoji) {
            // Emojis fall back to the default font until the emoji font is set.
            holder.textView.typeface = emojiTypeface ?: Typeface.DEFAULT
            holder.textView.setOnClickListener { reactionClickListener?.onReactionSelected(text) }
        } else {
            holder.textView.setOnClickListener(null)
        }
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
