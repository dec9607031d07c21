package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.internal.crypto.algorithms.IMXEncrypting
import javax.inject.Inject

/** The encryptor of each encrypted room, by room id. */
internal class RoomEncryptorsStore @Inject constructor() {

    // MXEncrypting instance for each room.
    private val roomEncryptors = HashMap<String, IMXEncrypting>()

    fun put(roomId: String, alg: IMXEncrypting) {
        synchronized(roomEncryptors) {
            roomEncryptors.put(roomId, alg)
        }
    }

    fun get(roomId: String): IMXEncrypting? {
        return synchronized(roomEncryptors) {
            roomEncryptors[roomId]
        }
    }
}
