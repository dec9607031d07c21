/*
 * Encryption settings for one room, keyed by room id; shouldEncryptForInvitedMembers is nullable,
 * so unset differs from false.
 */
package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

internal open class CryptoRoomEntity(
        @PrimaryKey var roomId: String? = null,
        var algorithm: String? = null,
        var blacklistUnverifiedDevices: Boolean = false,
        var shouldEncryptForInvitedMembers: Boolean? = null
) : RealmObject()
