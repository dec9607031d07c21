package im.vector.matrix.android.api.session.crypto.verification

/**
 * A verification where both users compare a short authentication string, as emoji or as decimals.
 */
interface SasVerificationTransaction : VerificationTransaction {

    fun supportsEmoji(): Boolean

    fun supportsDecimal(): Boolean

    fun getEmojiCodeRepresentation(): List<EmojiRepresentation>

    fun getDecimalCodeRepresentation(): String

    /**
     * Accepts a verification that the other device started.
     */
    fun acceptVerification()

    /**
     * The user saw the same string on both devices.
     */
    fun userHasVerifiedShortCode()

    /**
     * The user saw another string on the other device: the transaction is cancelled.
     */
    fun shortCodeDoesNotMatch()
}
