/*
 * Epoxy model that writes notice into the TextView its holder finds by id; each bind copies the
 * current value, so a recycled view takes the new notice.
 */
package im.vector.riotx.features.crypto.verification.epoxy

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A paragraph that explains a verification step.
 */
@EpoxyModelClass(layout = R.layout.item_verification_notice)
abstract class BottomSheetVerificationNoticeItem : VectorEpoxyModel<BottomSheetVerificationNoticeItem.Holder>() {

    /**
     * Styled text keeps its spans, and null shows no text.
     */
    @EpoxyAttribute
    var notice: CharSequence? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.notice.text = notice
    }

    class Holder : VectorEpoxyHolder() {
        val notice by bind<TextView>(R.id.itemVerificationNoticeText)
    }
}
