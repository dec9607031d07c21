/*
 * Stores a device keyed by a string that joins user id and device id, with its key data kept as
 * JSON and a back-link to the users that list it.
 */
package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

internal fun deviceInfoEntityPrimaryKey(userId: String, deviceId: String) = "$userId|$deviceId"

/** A device of a user as its keys were downloaded; several fields hold JSON. */
internal open class DeviceInfoEntity(
        @PrimaryKey var primaryKey: String = "",
        var userId: String? = null,
        var deviceId: String? = null,
        var identityKey: String? = null,
        var algorithmListJson: String? = null,
        var keysMapJson: String? = null,
        var signatureMapJson: String? = null,
        var unsignedMapJson: String? = null,
        var trustLevelEntity: TrustLevelEntity? = null,
        var firstTimeSeenLocalTs: Long? = null,
        var isBlocked: Boolean? = null
) : RealmObject() {

    /**
     * Realm fills this from the devices lists of UserEntity rows; it cannot be set directly.
     */
    @LinkingObjects("devices")
    val users: RealmResults<UserEntity>? = null
}
