package im.vector.matrix.android.internal.crypto

import im.vector.matrix.android.internal.crypto.algorithms.IMXDecrypting
import im.vector.matrix.android.internal.crypto.algorithms.megolm.MXMegolmDecryptionFactory
import im.vector.matrix.android.internal.crypto.algorithms.olm.MXOlmDecryptionFactory
import im.vector.matrix.android.internal.session.SessionScope
import javax.inject.Inject

/** The decryptor of each room and algorithm, made on first use. */
@SessionScope
internal class RoomDecryptorProvider @Inject constructor(
        private val olmDecryptionFactory: MXOlmDecryptionFactory,
        private val megolmDecryptionFactory: MXMegolmDecryptionFactory
) {

    // A map from algorithm to MXDecrypting instance, for each room
    private val roomDecryptors: MutableMap<String /* room id */, MutableMap<String /* algorithm */, IMXDecrypting>> = HashMap()

    /**
     * The decryptor for [algorithm] in [roomId] (to-device events have no room: "" holds theirs), or null when the
     * algorithm is not supported.
     */
    fun getOrCreateRoomDecryptor(roomId: String?, algorithm: String?): IMXDecrypting? {
        algorithm ?: return null
        synchronized(roomDecryptors) {
            val decryptors = roomDecryptors.getOrPut(roomId.orEmpty()) { HashMap() }
            decryptors[algorithm]?.let { return it }
            val decryptor = when (algorithm) {
                MXCRYPTO_ALGORITHM_MEGOLM -> megolmDecryptionFactory.create()
                MXCRYPTO_ALGORITHM_OLM -> olmDecryptionFactory.create()
                else -> return null
            }
            decryptors[algorithm] = decryptor
            return decryptor
        }
    }

    fun getRoomDecryptor(roomId: String?, algorithm: String?): IMXDecrypting? = synchronized(roomDecryptors) {
        roomDecryptors[roomId.orEmpty()]?.get(algorithm)
    }
}
