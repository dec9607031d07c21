package im.vector.matrix.android.internal.crypto.crosssigning

import im.vector.matrix.android.api.crypto.RoomEncryptionTrustLevel
import im.vector.matrix.android.internal.crypto.store.IMXCryptoStore
import im.vector.matrix.android.internal.task.Task
import im.vector.matrix.android.internal.util.MatrixCoroutineDispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** The shield of an encrypted room: how far this user trusts the members of the room and their devices. */
internal interface ComputeTrustTask : Task<ComputeTrustTask.Params, RoomEncryptionTrustLevel> {
    data class Params(
            /** The members of the room, this user included or not. */
            val userIds: List<String>
    )
}

internal class DefaultComputeTrustTask @Inject constructor(
        private val cryptoStore: IMXCryptoStore,
        private val userId: String,
        private val coroutineDispatchers: MatrixCoroutineDispatchers
) : ComputeTrustTask {

    override suspend fun execute(params: ComputeTrustTask.Params): RoomEncryptionTrustLevel = withContext(coroutineDispatchers.crypto) {
        val userIds = (params.userIds + userId).distinct()
        val trustedUserIds = userIds.filter { cryptoStore.isUserTrusted(userId, it) }
        when {
            // Some members are not trusted (or this user has no trusted cross-signing keys)
            trustedUserIds.size < userIds.size -> RoomEncryptionTrustLevel.Default
            trustedUserIds.all { user ->
                cryptoStore.getUserDeviceList(user).orEmpty().all { cryptoStore.isDeviceCrossSigned(userId, it) }
            } -> RoomEncryptionTrustLevel.Trusted
            // Trusted members with devices that they didn't sign
            else -> RoomEncryptionTrustLevel.Warning
        }
    }
}
