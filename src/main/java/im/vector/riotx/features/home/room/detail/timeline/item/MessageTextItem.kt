/*
 * Shows a text message at 44sp for a big-font message or at 14sp otherwise. Its text colour comes
 * from the attributes' colour provider, chosen by the event's send state.
 */
package im.vector.riotx.features.home.room.detail.timeline.item

import android.text.method.MovementMethod
import android.util.TypedValue
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R

/** A text message; a message of only a few emojis is shown big. */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base)
abstract class MessageTextItem : AbsMessageItem<MessageTextItem.Holder>() {

    var searchForPills: Boolean = false

    var message: CharSequence? = null

    var useBigFont: Boolean = false

    /**
     * Set before the text, as the view's way of handling touches on links and other spans.
     */
    var movementMethod: MovementMethod? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (useBigFont) 44f else 14f)
        holder.messageView.movementMethod = movementMethod
        holder.messageView.text = message
        attributes?.let {
            // Without attributes, the colour is left as it was.
            holder.messageView.setTextColor(it.messageColorProvider.getMessageTextColor(it.informationData.sendState))
        }
    }

    override fun getViewType() = STUB_ID

    class Holder : AbsMessageItem.Holder(STUB_ID) {
        val messageView by bind<TextView>(R.id.messageTextView)
    }

    companion object {
        private const val STUB_ID = R.id.messageContentTextStub
    }
}
