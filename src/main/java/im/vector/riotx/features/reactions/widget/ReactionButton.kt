/*
 * Shows one reaction as an emoji and a count in a horizontal row, and keeps the checked state, the
 * background and the count in step. A click first flips isChecked, then moves the count one step
 * the same way, and only then tells reactedListener. The listener therefore sees the updated
 * values. A long click is passed on, and it is consumed only when a listener is set.
 */
package im.vector.riotx.features.reactions.widget

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import im.vector.riotx.EmojiCompatWrapper
import im.vector.riotx.R
import im.vector.riotx.core.platform.VectorBaseActivity
import javax.inject.Inject

/** A reaction under a message: its emoji and count, checked when it is the user's; a click adds or takes back the user's. */
class ReactionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, View.OnLongClickListener {

    interface ReactedListener {
        fun onReacted(reactionButton: ReactionButton)
        fun onUnReacted(reactionButton: ReactionButton)
        fun onLongClick(reactionButton: ReactionButton)
    }

    @Inject lateinit var emojiCompatWrapper: EmojiCompatWrapper

    private val emojiView: TextView
    private val countView: TextView

    var reactedListener: ReactedListener? = null

    var reactionString: String = ""
        set(value) {
            field = value
            // The wrapper is set only when init found a VectorBaseActivity among the contexts;
            // without one the raw string is shown as it is.
            emojiView.text = if (::emojiCompatWrapper.isInitialized) emojiCompatWrapper.safeEmojiSpanify(value) else value
        }

    var reactionCount: Int = 0
        set(value) {
            field = value
            countView.text = value.toString()
        }

    var isChecked: Boolean = false
        set(value) {
            field = value
            isSelected = value
            setBackgroundResource(if (value) R.drawable.rounded_rect_shape_checked else R.drawable.rounded_rect_shape)
        }

    init {
        // Walks from this view's context through each wrapper's base context until a
        // VectorBaseActivity turns up, so a view built from a wrapped context still gets injected;
        // if none is found, emojiCompatWrapper stays uninitialised.
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }
                .filterIsInstance<VectorBaseActivity>()
                .firstOrNull()
                ?.injector()
                ?.inject(this)
        inflate(context, R.layout.reaction_button, this)
        orientation = HORIZONTAL
        emojiView = findViewById(R.id.reactionText)
        countView = findViewById(R.id.reactionCount)
        // Assigning through the setter applies the unchecked background; the field's initial value
        // alone sets no drawable.
        isChecked = false
        setOnClickListener(this)
        setOnLongClickListener(this)
    }

    override fun onClick(v: View?) {
        isChecked = !isChecked
        // Example: a count of 3, unchecked, becomes checked and 4 on a click, and a second click
        // makes it unchecked and 3 again.
        reactionCount += if (isChecked) 1 else -1
        if (isChecked) reactedListener?.onReacted(this) else reactedListener?.onUnReacted(this)
    }

    override fun onLongClick(v: View?): Boolean {
        reactedListener?.onLongClick(this)
        // Returning false when nobody listens leaves the long click unconsumed.
        return reactedListener != null
    }
}
