package im.vector.riotx.features.roommemberprofile.devices

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import im.vector.matrix.android.internal.crypto.model.CryptoDeviceInfo

/**
 * A user's devices with their trust, and the one picked to see and verify.
 */
data class DeviceListViewState(
        val cryptoDevices: Async<List<CryptoDeviceInfo>> = Loading(),
        val selectedDevice: CryptoDeviceInfo? = null
) : MvRxState
