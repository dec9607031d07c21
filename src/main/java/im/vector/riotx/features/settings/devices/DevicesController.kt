package im.vector.riotx.features.settings.devices

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.mvrx.Success
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo
import im.vector.riotx.core.error.ErrorFormatter
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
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
        val devices = (state.devices as? Success)?.invoke() ?: return
        val cryptoDevices = state.cryptoDevices().orEmpty()
        val myTrusted = cryptoDevices.find { it.deviceId == state.myDeviceId }?.trustLevel?.isCrossSigningVerified() == true
        devices.forEach { device ->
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
        fun onDeviceClicked(deviceInfo: DeviceInfo)
    }
}
