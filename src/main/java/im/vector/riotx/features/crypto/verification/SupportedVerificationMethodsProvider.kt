package im.vector.riotx.features.crypto.verification

import im.vector.riotx.core.hardware.HardwareInfo
import javax.inject.Inject

class SupportedVerificationMethodsProvider @Inject constructor(private val hardwareInfo: HardwareInfo) {

    /**
     * The verification methods (as the protocol names them) that this device offers: emoji comparison,
     * showing a QR code, and scanning one when the device has a camera.
     */
    fun provide(): List<String> {
        return listOfNotNull(
                METHOD_SAS,
                METHOD_QR_CODE_SHOW,
                METHOD_QR_CODE_SCAN.takeIf { hardwareInfo.hasBackCamera() },
                METHOD_RECIPROCATE
        )
    }

    companion object {
        const val METHOD_SAS = "m.sas.v1"
        const val METHOD_QR_CODE_SHOW = "m.qr_code.show.v1"
        const val METHOD_QR_CODE_SCAN = "m.qr_code.scan.v1"
        const val METHOD_RECIPROCATE = "m.reciprocate.v1"
    }
}
