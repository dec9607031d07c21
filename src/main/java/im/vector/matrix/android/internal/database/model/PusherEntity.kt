package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject

/**
 * A pusher of this account. [stateStr] tracks its registration on the homeserver
 * (UNREGISTERED, REGISTERING, UNREGISTERING, REGISTERED, FAILED_TO_REGISTER).
 */
internal open class PusherEntity(
        var pushKey: String = "",
        var kind: String? = null,
        var appId: String = "",
        var appDisplayName: String? = null,
        var deviceDisplayName: String? = null,
        var profileTag: String? = null,
        var lang: String? = null,
        var data: PusherDataEntity? = null,
        var stateStr: String = "UNREGISTERED"
) : RealmObject() {
    companion object
}
