/*
 * bind shows imageRes in the row's image view and gives the view contentDescription for
 * accessibility.
 */
package im.vector.riotx.features.crypto.verification.epoxy

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A large picture that sums up a verification step (trusted, warning).
 */
@EpoxyModelClass(layout = R.layout.item_verification_big_image)
abstract class BottomSheetVerificationBigImageItem : VectorEpoxyModel<BottomSheetVerificationBigImageItem.Holder>() {

    /**
     * A drawable resource id, such as the shield picked by the conclusion controller.
     */
    @EpoxyAttribute
    @DrawableRes
    var imageRes: Int = 0

    @EpoxyAttribute
    var contentDescription: String? = null

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.image.setImageResource(imageRes)
        // Accessibility services read this description in place of the picture; null leaves the
        // picture without one.
        holder.image.contentDescription = contentDescription
    }

    class Holder : VectorEpoxyHolder() {
        val image by bind<ImageView>(R.id.itemVerificationBigImage)
    }
}
