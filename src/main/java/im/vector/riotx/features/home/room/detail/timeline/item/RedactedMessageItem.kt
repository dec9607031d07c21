package im.vector.riotx.features.home.room.detail.timeline.item

import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R

/** A message that its sender or a moderator deleted: the sender and a "message deleted" line. */
@EpoxyModelClass(layout = R.layout.item_timeline_event_base)
abstract class RedactedMessageItem : AbsMessageItem<RedactedMessageItem.Holder>() {

    override fun getViewType() = STUB_ID

    class Holder : AbsMessageItem.Holder(STUB_ID)

    companion object {
        private const val STUB_ID = R.id.messageContentRedactedStub
    }
}
