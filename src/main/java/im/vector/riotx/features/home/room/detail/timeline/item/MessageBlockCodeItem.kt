package im.vector.riotx.features.home.room.detail.timeline.item

import android.text.SpannableStringBuilder
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R

/** A message that is a block of code, in a monospace font on its own background, with its edited mark if any. */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base)
abstract class MessageBlockCodeItem : AbsMessageItem<MessageBlockCodeItem.Holder>() {

    var message: CharSequence? = null

    var editedSpan: CharSequence? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.messageView.text = message
        holder.editedView.visibility = if (editedSpan == null) android.view.View.GONE else android.view.View.VISIBLE
        holder.editedView.text = editedSpan?.let { SpannableStringBuilder(it) }
    }

    override fun getViewType() = STUB_ID

    class Holder : AbsMessageItem.Holder(STUB_ID) {
        val messageView by bind<TextView>(R.id.codeBlockTextView)
        val editedView by bind<TextView>(R.id.codeBlockEditedView)
    }

    companion object {
        private const val STUB_ID = R.id.messageContentCodeBlockStub
    }
}
