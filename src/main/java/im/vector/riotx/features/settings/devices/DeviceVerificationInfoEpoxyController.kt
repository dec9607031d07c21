package im.vector.riotx.features.settings.devices

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import javax.inject.Inject

/**
 * The device of the sheet, in detail, with its trust as the account's cross-signing (or else this device) sees it.
 */
class DeviceVerificationInfoEpoxyController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val session: Session
) : TypedEpoxyController<DeviceVerificationInfoBottomSheetViewState>() {

    override fun buildModels(data: DeviceVerificationInfoBottomSheetViewState?) {
        val state = data ?: return
        val deviceInfo = state.deviceInfo() ?: return
        val cryptoDeviceInfo = state.cryptoDeviceInfo()
        val myDevice = session.cryptoService().getCryptoDeviceInfo(session.myUserId, session.sessionParams.credentials.deviceId)
        DeviceItem_()
                .id(deviceInfo.deviceId ?: "device")
                .deviceInfo(deviceInfo)
                .currentDevice(state.isMine)
                .detailedMode(true)
                .trusted(cryptoDeviceInfo?.trustLevel)
                .e2eCapable(cryptoDeviceInfo != null)
                .legacyMode(!state.hasAccountCrossSigning)
                .trustedSession(myDevice?.trustLevel?.isCrossSigningVerified() == true)
                .colorProvider(colorProvider)
                .addTo(this)
    }

    /** What the sheet says of the device's trust. */
    fun trustDescription(state: DeviceVerificationInfoBottomSheetViewState): String {
        val trust = state.cryptoDeviceInfo()?.trustLevel
        val verified = if (state.hasAccountCrossSigning) trust?.isCrossSigningVerified() == true else trust?.isLocallyVerified() == true
        return stringProvider.getString(when {
            state.cryptoDeviceInfo() == null -> im.vector.riotx.R.string.device_info_no_encryption
            state.isMine || verified         -> im.vector.riotx.R.string.device_info_trusted
            else                             -> im.vector.riotx.R.string.device_info_not_trusted
        })
    }
}
