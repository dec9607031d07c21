/*
 * Epoxy model that renders data as a QR image, sized in pixels from a dimension resource, and can
 * fade the image in on each bind.
 */
package im.vector.riotx.features.crypto.verification.epoxy

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.features.qrcode.toBitMatrix
import im.vector.riotx.features.qrcode.toBitmap

/**
 * The QR code of [data], for the other device to scan; [animate] fades it in.
 */
@EpoxyModelClass(layout = R.layout.item_verification_qr_code)
abstract class BottomSheetVerificationQrCodeItem : VectorEpoxyModel<BottomSheetVerificationQrCodeItem.Holder>() {

    @EpoxyAttribute
    @JvmField
    var data: String? = null

    @EpoxyAttribute
    var animate = false

    override fun bind(holder: Holder) {
        super.bind(holder)
        val size = holder.view.resources.getDimensionPixelSize(R.dimen.verification_qr_code_size)
        // With data null the whole chain is null and the image is cleared, so a reused view does
        // not keep a previous code.
        holder.qrCode.setImageBitmap(data?.toBitMatrix(size)?.toBitmap())
        if (animate) {
            // Alpha is reset to zero first, so the fade starts from invisible on every bind.
            holder.qrCode.alpha = 0f
            holder.qrCode.animate().alpha(1f).start()
        }
    }

    class Holder : VectorEpoxyHolder() {
        val qrCode by bind<ImageView>(R.id.itemVerificationQrCodeImage)
    }
}
