/*
 * Turns `DeviceListViewState` into the rows of the device list. While the devices are not known it
 * shows a loading row, and on failure an error footer in the notice colour. Otherwise it shows one
 * clickable row per device, with a name, a trust description and a trust icon. A tap calls the
 * interaction listener, which `DeviceListFragment` sets with its view and clears when the view
 * goes. `trustIcon` is top-level so that `DeviceTrustInfoEpoxyController` uses the same icon
 * choice.
 */
package im.vector.riotx.features.roommemberprofile.devices

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericFooterItem_
import im.vector.riotx.core.ui.list.GenericItem
import im.vector.riotx.core.ui.list.GenericItem_
import im.vector.riotx.core.utils.DimensionConverter
import im.vector.riotx.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * A user's devices, each with its trust; the developer mode shows their ids and keys too.
 */
class DeviceListEpoxyController @Inject constructor(private val stringProvider: StringProvider,
                                                    private val colorProvider: ColorProvider,
                                                    private val dimensionConverter: DimensionConverter,
                                                    private val vectorPreferences: VectorPreferences)
    : TypedEpoxyController<DeviceListViewState>() {

    /**
     * Implemented by `DeviceListFragment`, which turns a tap into a `SelectDevice` action.
     */
    interface InteractionListener {
        fun onDeviceSelected(device: CryptoDeviceInfo)
    }

    /**
     * Null while no fragment view exists; a tap then does nothing.
     */
    var interactionListener: InteractionListener? = null

    override fun buildModels(data: DeviceListViewState?) {
        // A null state, as before any `setData`, is drawn like `Loading` and `Uninitialized`: as a
        // single loading row.
        when (val devices = data?.cryptoDevices) {
            is Loading, is Uninitialized, null -> LoadingItem_().id("loading").addTo(this)
            is Fail                            -> GenericFooterItem_()
                    .id("error")
                    .text(stringProvider.getString(R.string.room_member_profile_devices_error))
                    .textColor(colorProvider.getColor(R.color.riotx_notice))
                    .addTo(this)
            is Success                         -> devices().forEach { device ->
                GenericItem_()
                        .id(device.deviceId)
                        .title(device.displayName() ?: device.deviceId)
                        .description(describe(device))
                        .titleIconResourceId(trustIcon(device))
                        .itemClickAction(GenericItem.Action(device.deviceId).apply {
                            // The listener is read when the row is tapped, not when the models are
                            // built, so it follows later changes to `interactionListener`.
                            perform = Runnable { interactionListener?.onDeviceSelected(device) }
                        })
                        .addTo(this)
            }
        }
    }

    /**
     * The text comes from the device's `isVerified`. In developer mode it has three lines: the
     * trust text, the device id, and the fingerprint, which is empty when there is none. Otherwise
     * it is the trust text alone.
     */
    private fun describe(device: CryptoDeviceInfo): String {
        val trust = stringProvider.getString(if (device.isVerified) R.string.device_trusted else R.string.device_not_trusted)
        return if (vectorPreferences.developerMode()) "$trust\n${device.deviceId}\n${device.fingerprint().orEmpty()}" else trust
    }
}

/**
 * Chooses the icon from `isVerified` only.
 */
fun trustIcon(device: CryptoDeviceInfo) = if (device.isVerified) R.drawable.ic_device_trusted else R.drawable.ic_device_not_trusted
