package im.vector.matrix.android.internal.crypto.repository

import javax.inject.Inject

/** Whether to warn before encrypting for devices the user has not decided on yet; on by default. */
internal class WarnOnUnknownDeviceRepository @Inject constructor() {

    // Warn the user if some new devices are detected while encrypting a message.
    private var warnOnUnknownDevices = true

    /**
     * Tells if the encryption must fail if some unknown devices are detected.
     */
    fun warnOnUnknownDevices() = warnOnUnknownDevices

    /**
     * Update the warn status when some unknown devices are detected.
     */
    fun setWarnOnUnknownDevices(warn: Boolean) {
        warnOnUnknownDevices = warn
    }
}
