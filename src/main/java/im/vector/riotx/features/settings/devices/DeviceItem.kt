/*
 * Binds one row of a device list: a trust shield, the name (in bold for the current device), the
 * id, and, in detailed mode, the last IP and time seen. The shield comes from the flags the
 * controller passes in, checked in a fixed order. Padding and text color change only when their
 * providers are given.
 */
package im.vector.riotx.features.settings.devices

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.utils.DimensionConverter
import java.text.DateFormat
import java.util.Date

/**
 * A device of the user: its name, its id, its trust (a shield), and where and when it was last seen in detailed mode.
 */
@EpoxyModelClass(layout = R.layout.item_device)
abstract class DeviceItem : VectorEpoxyModel<DeviceItem.Holder>() {

    @EpoxyAttribute
    lateinit var deviceInfo: DeviceInfo

    @EpoxyAttribute
    var currentDevice = false

    /**
     * DoNotHash keeps the click lambda out of the model's equality, so a new lambda on each build
     * does not force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemClickAction: (() -> Unit)? = null

    @EpoxyAttribute
    var detailedMode = false

    /**
     * Null counts as not verified in each check below.
     */
    @EpoxyAttribute
    var trusted: DeviceTrustLevel? = null

    @EpoxyAttribute
    var e2eCapable = true

    /** The account has no cross-signing: a device is trusted when this device verified it. */
    @EpoxyAttribute
    var legacyMode = false

    /** This session is trusted by cross-signing, so the trust of the other ones is known. */
    @EpoxyAttribute
    var trustedSession = false

    @EpoxyAttribute
    var colorProvider: ColorProvider? = null

    @EpoxyAttribute
    var dimensionConverter: DimensionConverter? = null

    override fun bind(holder: Holder) {
        holder.root.setOnClickListener { itemClickAction?.invoke() }
        // Cases are tried in order. A device with no keys gets no shield. With no account
        // cross-signing, a locally verified device gets the trusted shield and any other gets the
        // warning. When this session is not cross-signing trusted, every other device gets the
        // black shield, as its trust cannot be told.
        val shield = when {
            !e2eCapable                             -> null
            legacyMode                              -> if (trusted?.isLocallyVerified() == true) R.drawable.ic_shield_trusted else R.drawable.ic_shield_warning
            !trustedSession && !currentDevice       -> R.drawable.ic_shield_black
            trusted?.isCrossSigningVerified() == true -> R.drawable.ic_shield_trusted
            else                                    -> R.drawable.ic_shield_warning
        }
        // INVISIBLE keeps the icon's space in the layout when there is no shield.
        holder.trustIcon.visibility = if (shield == null) View.INVISIBLE else View.VISIBLE
        shield?.let { holder.trustIcon.setImageResource(it) }

        holder.displayName.text = deviceInfo.displayName ?: deviceInfo.deviceId
        // Both typefaces are set on each bind, as a recycled view may still hold bold text from
        // another row.
        holder.displayName.setTypeface(null, if (currentDevice) Typeface.BOLD else Typeface.NORMAL)
        colorProvider?.let {
            holder.displayName.setTextColor(it.getColorFromAttribute(android.R.attr.textColorPrimary))
        }
        holder.deviceId.text = deviceInfo.deviceId

        val lastSeen = deviceInfo.lastSeenTs?.let { DateFormat.getDateTimeInstance().format(Date(it)) }
        holder.lastSeen.visibility = if (detailedMode && lastSeen != null) View.VISIBLE else View.GONE
        // Either part may be missing: both give "ip @ time", and one alone gives just that part.
        // The text is set even when the view is gone.
        holder.lastSeen.text = listOfNotNull(deviceInfo.lastSeenIp, lastSeen).joinToString(" @ ")
        dimensionConverter?.let {
            // 16 dp at the sides; 12 dp above and below in detailed mode, else 8. Without a
            // converter, the padding is left as it is.
            holder.root.setPadding(it.dpToPx(16), it.dpToPx(if (detailedMode) 12 else 8), it.dpToPx(16), it.dpToPx(if (detailedMode) 12 else 8))
        }
    }

    class Holder : VectorEpoxyHolder() {
        val root by bind<View>(R.id.itemDeviceRoot)
        val trustIcon by bind<ImageView>(R.id.itemDeviceTrustLevelIcon)
        val displayName by bind<TextView>(R.id.itemDeviceDisplayName)
        val deviceId by bind<TextView>(R.id.itemDeviceId)
        val lastSeen by bind<TextView>(R.id.itemDeviceLastSeen)
    }
}
