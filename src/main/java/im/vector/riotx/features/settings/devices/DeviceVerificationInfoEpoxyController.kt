/*
 * Builds the sheet's rows from its state: the device row in detailed mode, a trust text, then the
 * actions that fit the device. Nothing shows until the homeserver info has loaded and holds a
 * device id. Each action row calls callback with a DevicesAction for that device; the sheet
 * forwards the action and closes.
 */
package im.vector.riotx.features.settings.devices

import com.airbnb.epoxy.TypedEpoxyController
import im.vector.matrix.android.api.session.Session
import im.vector.riotx.R
import im.vector.riotx.core.resources.ColorProvider
import im.vector.riotx.core.resources.StringProvider
import im.vector.riotx.core.ui.list.GenericItem
import im.vector.riotx.core.ui.list.GenericItem_
import javax.inject.Inject

/**
 * The device of the sheet, in detail, its trust as the account's cross-signing (or else this device) sees it,
 * and what can be done with it: verify it, rename it, delete it.
 */
class DeviceVerificationInfoEpoxyController @Inject constructor(
        private val stringProvider: StringProvider,
        private val colorProvider: ColorProvider,
        private val session: Session
) : TypedEpoxyController<DeviceVerificationInfoBottomSheetViewState>() {

    var callback: Callback? = null

    override fun buildModels(data: DeviceVerificationInfoBottomSheetViewState?) {
        val state = data ?: return
        val deviceInfo = state.deviceInfo() ?: return
        val deviceId = deviceInfo.deviceId ?: return
        val cryptoDeviceInfo = state.cryptoDeviceInfo()
        val trust = cryptoDeviceInfo?.trustLevel
        // This device's own keys are read on each build and tell whether this session is trusted
        // by cross-signing.
        val myDevice = session.cryptoService().getCryptoDeviceInfo(session.myUserId, session.sessionParams.credentials.deviceId)
        DeviceItem_()
                .id(deviceId)
                .deviceInfo(deviceInfo)
                .currentDevice(state.isMine)
                .detailedMode(true)
                .trusted(trust)
                .e2eCapable(cryptoDeviceInfo != null)
                .legacyMode(!state.hasAccountCrossSigning)
                .trustedSession(myDevice?.trustLevel?.isCrossSigningVerified() == true)
                .colorProvider(colorProvider)
                .addTo(this)

        // With account cross-signing, only the cross-signing check counts; without it, only local
        // verification counts. No keys means not verified.
        val verified = if (state.hasAccountCrossSigning) trust?.isCrossSigningVerified() == true else trust?.isLocallyVerified() == true
        GenericItem_()
                .id("trust")
                .description(stringProvider.getString(when {
                    // For example, the sheet's own device reads as trusted even when not verified,
                    // unless it has no keys. Any device without keys reads as having no
                    // encryption.
                    cryptoDeviceInfo == null -> R.string.device_info_no_encryption
                    state.isMine || verified -> R.string.device_info_trusted
                    else                     -> R.string.device_info_not_trusted
                }))
                .addTo(this)

        // this device is not verified from itself, nor deleted from here (that is signing out)
        if (!state.isMine && !verified && cryptoDeviceInfo != null) {
            // Shown only for another device that has keys and is not yet verified; a verified
            // other device gets only rename and delete.
            action("verify", R.string.device_info_verify) { callback?.onAction(DevicesAction.VerifyMyDevice(deviceId)) }
        }
        action("rename", R.string.devices_details_device_name) { callback?.onAction(DevicesAction.PromptRename(deviceId)) }
        if (!state.isMine) {
            action("delete", R.string.devices_delete_dialog_title) { callback?.onAction(DevicesAction.Delete(deviceId)) }
        }
    }

    /**
     * Adds one clickable row whose title and click action share the string, with perform wrapped
     * in a Runnable. The id keeps the action rows apart.
     */
    private fun action(id: String, titleRes: Int, perform: () -> Unit) {
        GenericItem_()
                .id(id)
                .title(stringProvider.getString(titleRes))
                .itemClickAction(GenericItem.Action(stringProvider.getString(titleRes)).apply { this.perform = Runnable { perform() } })
                .addTo(this)
    }

    interface Callback {
        fun onAction(action: DevicesAction)
    }
}
