package im.vector.matrix.android.api.session.crypto.verification

/**
 * One emoji of a short authentication string, and its English name as the protocol gives it.
 */
data class EmojiRepresentation(val emoji: String,
                               val name: String)
