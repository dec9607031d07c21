/*
 * Builds an MXOlmDecryption from the injected olm device and user id. Each create() call returns a
 * new instance.
 */
package im.vector.matrix.android.internal.crypto.algorithms.olm

import im.vector.matrix.android.internal.crypto.MXOlmDevice
import javax.inject.Inject

internal class MXOlmDecryptionFactory @Inject constructor(private val olmDevice: MXOlmDevice,
                                                          private val userId: String) {

    fun create(): MXOlmDecryption {
        return MXOlmDecryption(
                olmDevice,
                userId)
    }
}
