package im.vector.matrix.android.api.crypto

/** How far the devices of an encrypted room's members are trusted, shown as a shield on the room. */
enum class RoomEncryptionTrustLevel {
    // No one in this room has cross-signing keys, or some are not trusted
    Default,
    // Some members are not verified
    Warning,
    // All devices of all members are verified
    Trusted
}
