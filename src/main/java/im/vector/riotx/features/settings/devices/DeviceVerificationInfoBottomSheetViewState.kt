package im.vector.riotx.features.settings.devices

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo
import im.vector.matrix.android.internal.crypto.model.rest.DeviceInfo

data class DeviceVerificationInfoBottomSheetViewState(
        val deviceInfo: Async<DeviceInfo> = Uninitialized,
        /** The device's keys and trust, null when this device doesn't know them. */
        val cryptoDeviceInfo: Async<CryptoDeviceInfo?> = Uninitialized,
        /** The device is this one. */
        val isMine: Boolean = false,
        val hasAccountCrossSigning: Boolean = false,
        val accountCrossSigningIsTrusted: Boolean = false
) : MvRxState
