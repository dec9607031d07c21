/*
 * One row per device id, holding the device's display name and when and from which IP address it
 * was last seen.
 */
package im.vector.matrix.android.internal.crypto.store.db.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

internal open class MyDeviceLastSeenInfoEntity(
        @PrimaryKey var deviceId: String? = null,
        var displayName: String? = null,
        var lastSeenTs: Long? = null,
        var lastSeenIp: String? = null
) : RealmObject()
