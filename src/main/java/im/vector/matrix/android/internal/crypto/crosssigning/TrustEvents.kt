package im.vector.matrix.android.internal.crypto.crosssigning

/** Posted on the session's EventBus when the members of encrypted room [roomId] changed: its shield is computed again. */
internal data class SessionToCryptoRoomMembersUpdate(val roomId: String, val userIds: List<String>)

/** Posted on the session's EventBus when the trust of [userIds] or of their devices may have changed. */
internal data class CryptoToSessionUserTrustChange(val userIds: List<String>)
