/*
 * Builds the rows for `selectedDevice` and builds nothing when no device is selected. There is a
 * large-text device row, then a trust footer: trusted in the accent colour, or not trusted in the
 * notice colour. While the device is unverified, a notice row follows with a button to verify it
 * manually. The button and a tap on the device row call the interaction listener, which
 * `DeviceTrustInfoActionFragment` sets.
 */
package im.vector.riotx.features.roommemberprofile.devices

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericFooterItem_
import im.vector.riotx.core.ui.list.GenericItem
import im.vector.riotx.core.ui.list.GenericItem_
import im.vector.riotx.core.utils.DimensionConverter
import im.vector.riotx.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * The picked device: its name, id, key and trust, and, while it isn't trusted, a way to verify it.
 */
class DeviceTrustInfoEpoxyController @Inject constructor(private val stringProvider: StringProvider,
                                                         private val colorProvider: ColorProvider,
                                                         private val dimensionConverter: DimensionConverter,
                                                         private val vectorPreferences: VectorPreferences)
    : TypedEpoxyController<DeviceListViewState>() {

    /**
     * `onVerifyManually` gets the id of the device shown, and `onBack` leaves the selection.
     */
    interface InteractionListener {
        fun onVerifyManually(deviceId: String)
        fun onBack()
    }

    /**
     * Null while the fragment has no view, so taps do nothing then.
     */
    var interactionListener: InteractionListener? = null

    override fun buildModels(data: DeviceListViewState?) {
        // Returning early here leaves the list empty, for example after `DeselectDevice`.
        val device = data?.selectedDevice ?: return
        GenericItem_()
                .id(device.deviceId)
                .style(GenericItem.STYLE.BIG_TEXT)
                .titleIconResourceId(trustIcon(device))
                .title(device.displayName() ?: device.deviceId)
                .description(stringProvider.getString(R.string.device_id_and_key, device.deviceId, device.fingerprint().orEmpty()))
                .itemClickAction(GenericItem.Action(device.deviceId).apply { perform = Runnable { interactionListener?.onBack() } })
                .addTo(this)
        GenericFooterItem_()
                .id("trust")
                .text(stringProvider.getString(if (device.isVerified) R.string.device_trusted else R.string.device_not_trusted))
                .textColor(colorProvider.getColor(if (device.isVerified) R.color.riotx_accent else R.color.riotx_notice))
                .addTo(this)
        // Once a refresh brings the device back verified, the next build leaves this row out.
        if (!device.isVerified) {
            GenericItem_()
                    .id("verify")
                    .title(stringProvider.getString(R.string.device_verify_manually_notice))
                    .buttonAction(GenericItem.Action(stringProvider.getString(R.string.device_verify_manually)).apply {
                        // Captures the id of the device shown in this build.
                        perform = Runnable { interactionListener?.onVerifyManually(device.deviceId) }
                    })
                    .addTo(this)
        }
    }
}
