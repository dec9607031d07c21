/*
 * Inflates the action row's layout into this frame and binds its views, then exposes title,
 * subTitle, leftIcon and rightIcon as properties whose setters write straight into those views.
 * Each setter stores the value and then shows or hides its view, so a part with no content
 * collapses instead of leaving an empty gap. A click listener set on this view is passed to the
 * inner clickable zone, not kept by the frame.
 */
package im.vector.riotx.core.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import im.vector.riotx.R

/**
 * An action of a bottom sheet as a view: an icon, a title with a description under it, and an icon at
 * the end; the whole row is the click target.
 */
class BottomSheetActionButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * These lateinit views are filled by ButterKnife.bind in init; the setters below read them, so
     * they work only once init has run.
     */
    @BindView(R.id.itemVerificationActionTitle)
    lateinit var actionTextView: TextView

    @BindView(R.id.itemVerificationActionSubTitle)
    lateinit var descriptionTextView: TextView

    @BindView(R.id.itemVerificationLeftIcon)
    lateinit var leftIconImageView: ImageView

    @BindView(R.id.itemVerificationActionIcon)
    lateinit var rightIconImageView: ImageView

    @BindView(R.id.itemVerificationClickableZone)
    lateinit var clickableView: View

    var title: String? = null
        set(value) {
            field = value
            showText(actionTextView, value)
        }

    var subTitle: String? = null
        set(value) {
            field = value
            showText(descriptionTextView, value)
        }

    var leftIcon: Drawable? = null
        set(value) {
            field = value
            showIcon(leftIconImageView, value)
        }

    var rightIcon: Drawable? = null
        set(value) {
            field = value
            showIcon(rightIconImageView, value)
        }

    /**
     * Inflation has to come before bind, or bind finds no views. The four show calls then hide
     * every part, so a row starts empty until its properties are set: setting only title leaves
     * the subtitle and both icons GONE.
     */
    init {
        inflate(context, R.layout.view_bottom_sheet_action_button, this)
        ButterKnife.bind(this)
        showText(actionTextView, null)
        showText(descriptionTextView, null)
        showIcon(leftIconImageView, null)
        showIcon(rightIconImageView, null)
    }

    /**
     * The frame gets no listener of its own; the listener goes only to the clickable zone.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickableView.setOnClickListener(listener)
    }

    private fun showText(textView: TextView, text: String?) {
        textView.text = text
        // A text of length zero hides the view just as null does.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun showIcon(imageView: ImageView, drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
        imageView.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }
}
