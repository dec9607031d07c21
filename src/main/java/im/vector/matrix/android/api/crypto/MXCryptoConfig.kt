package im.vector.matrix.android.api.crypto

/**
 * Settings of the end-to-end encryption.
 */
data class MXCryptoConfig(
        // Tell whether the encryption of the event content is enabled for the invited members.
        // By default, we encrypt messages only for the joined members.
        // The encryption for the invited members will be blocked if the history visibility is "joined".
        val enableEncryptionForInvitedMembers: Boolean = false
)
