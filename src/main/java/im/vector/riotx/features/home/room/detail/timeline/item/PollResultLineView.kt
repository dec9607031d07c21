/*
 * Shows one poll option as a horizontal row. The layout is inflated into the view itself, its
 * children are bound, and bind fills them for each option.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import im.vector.riotx.R

/** One option of a poll's results: its label, its share of the votes, and a mark on the user's own vote. */
class PollResultLineView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.pollResultItemLabel)
    lateinit var labelTextView: TextView

    @BindView(R.id.pollResultItemPercent)
    lateinit var percentTextView: TextView

    @BindView(R.id.pollResultItemSelectedIcon)
    lateinit var selectedIcon: ImageView

    /**
     * Inflation must come before ButterKnife.bind, because the lateinit fields are looked up among
     * the inflated children. Reading one before binding throws.
     */
    init {
        inflate(context, R.layout.item_poll_result_line, this)
        orientation = HORIZONTAL
        ButterKnife.bind(this)
    }

    fun bind(label: String?, percent: Int, isSelected: Boolean) {
        labelTextView.text = label
        percentTextView.text = context.getString(R.string.poll_item_percent, percent)
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not they
        // hold the user's vote.
        selectedIcon.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }
}
