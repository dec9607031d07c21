package im.vector.matrix.android.api.session.crypto.crosssigning

import im.vector.matrix.android.api.MatrixCallback
import im.vector.matrix.android.internal.crypto.crosssigning.DeviceTrustLevel
import im.vector.matrix.android.internal.crypto.model.rest.UserPasswordAuth

/**
 * Cross-signing: this user's master, self-signing and user-signing keys, which sign this user's devices and the
 * master keys of other users, and the trust that these signatures give to users and devices.
 */
interface CrossSigningService {

    /** Whether this user's master key is trusted here (signed by a verified device of this user, or its key known). */
    fun isCrossSigningVerified(): Boolean

    /** Whether [otherUserId]'s master key is signed by this user's user-signing key (for this user: its own trust). */
    fun isUserTrusted(otherUserId: String): Boolean

    /**
     * Makes this user's cross-signing keys, publishes them (the server asks for the password: [authParams]) and
     * signs this device with them.
     */
    fun initializeCrossSigning(authParams: UserPasswordAuth?, callback: MatrixCallback<Unit>? = null)

    fun getUserCrossSigningKeys(otherUserId: String): MXCrossSigningInfo?

    fun getMyCrossSigningKeys(): MXCrossSigningInfo?

    /** Whether this device holds the private keys that sign devices and users. */
    fun canCrossSign(): Boolean

    /** The private cross-signing keys that this device holds (base64), by their secret name, for secure storage. */
    fun getCrossSigningPrivateKeys(): Map<String, String>

    /** Signs [otherUserId]'s master key with this user's user-signing key and publishes the signature. */
    fun trustUser(otherUserId: String, callback: MatrixCallback<Unit>)

    /** Signs this user's device [deviceId] with the self-signing key and publishes the signature. */
    fun signDevice(deviceId: String, callback: MatrixCallback<Unit>)

    /**
     * The trust of a device: cross-signing verified when the user is trusted and the device is signed by the user's
     * self-signing key; [locallyTrusted] is what the user decided on this device.
     */
    fun checkDeviceTrust(otherUserId: String, otherDeviceId: String, locallyTrusted: Boolean?): DeviceTrustLevel
}
