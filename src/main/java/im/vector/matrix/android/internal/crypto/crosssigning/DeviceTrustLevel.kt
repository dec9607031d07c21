package im.vector.matrix.android.internal.crypto.crosssigning

/** Whether a device is trusted through cross-signing, and whether the user verified it on this device. */
data class DeviceTrustLevel(
        val crossSigningVerified: Boolean,
        val locallyVerified: Boolean?
) {
    fun isVerified() = crossSigningVerified || locallyVerified == true
    fun isCrossSigningVerified() = crossSigningVerified
    fun isLocallyVerified() = locallyVerified
}
