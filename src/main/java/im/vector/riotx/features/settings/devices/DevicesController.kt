/*
 * Builds the devices list from the state. Until the list has loaded, it shows an error row with a
 * retry or a loading row. Then each device gets a row, matched by id with its keys so its trust
 * shield can be drawn, under headers for this device and the others. Clicks and retries go to
 * callback.
 */
package im.vector.riotx.features.settings.devices

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.ErrorWithRetryItem_
import im.vector.riotx.core.epoxy.LoadingItem_
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericItemHeader_
import im.vector.riotx.core.utils.DimensionConverter
import im.vector.riotx.features.settings.VectorPreferences
import javax.inject.Inject

/**
 * The user's devices, this one first, each with its trust; detailed in developer mode.
 */
class DevicesController @Inject constructor(
        private val errorFormatter: ErrorFormatter,
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val dimensionConverter: DimensionConverter,
        private val vectorPreferences: VectorPreferences
) : TypedEpoxyController<DevicesViewState>() {

    var callback: Callback? = null

    override fun buildModels(data: DevicesViewState?) {
        val state = data ?: return
        // Only Success goes on. Loading and Uninitialized both show the loading row, and each
        // early return ends the build with that single row.
        val devices = when (val async = state.devices) {
            is Success -> async()
            is Fail    -> {
                ErrorWithRetryItem_()
                        .id("error")
                        .text(errorFormatter.toHumanReadable(async.error))
                        .listener { callback?.retry() }
                        .addTo(this)
                return
            }
            else       -> {
                LoadingItem_()
                        .id("loading")
                        .loadingText(stringProvider.getString(R.string.devices_loading))
                        .addTo(this)
                return
            }
        }
        // Keys not yet loaded, or failed, count as none, so every row is drawn with no shield
        // until they arrive.
        val cryptoDevices = state.cryptoDevices().orEmpty()
        // Whether this session is trusted by cross-signing. It is passed to every row and decides
        // between the black shield and the device's real trust.
        val myTrusted = cryptoDevices.find { it.deviceId == state.myDeviceId }?.trustLevel?.isCrossSigningVerified() == true
        devices.forEachIndexed { index, device ->
            // this session first, then the others
            if (index == 0 || (index == 1 && devices[0].deviceId == state.myDeviceId)) {
                // This relies on this device being sorted first. With [mine, A, B], headers go
                // above mine and A; with [A, B], a single other-devices header goes above A.
                GenericItemHeader_()
                        .id("header_$index")
                        .text(stringProvider.getString(if (device.deviceId == state.myDeviceId) R.string.devices_current_device else R.string.devices_other_devices))
                        .addTo(this)
            }
            // Null when this user's keys hold no device of that id; the row then has no shield.
            val cryptoDevice = cryptoDevices.find { it.deviceId == device.deviceId }
            DeviceItem_()
                    .id(device.deviceId)
                    .deviceInfo(device)
                    .currentDevice(device.deviceId == state.myDeviceId)
                    .detailedMode(vectorPreferences.developerMode())
                    .trusted(cryptoDevice?.trustLevel)
                    .e2eCapable(cryptoDevice != null)
                    .legacyMode(!state.hasAccountCrossSigning)
                    .trustedSession(myTrusted)
                    .colorProvider(colorProvider)
                    .dimensionConverter(dimensionConverter)
                    .itemClickAction { callback?.onDeviceClicked(device) }
                    .addTo(this)
        }
    }

    interface Callback {
        fun retry()
        fun onDeviceClicked(deviceInfo: DeviceInfo)
    }
}
