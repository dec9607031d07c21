package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject

/** The data of a pusher: the push gateway URL and the notification format. */
internal open class PusherDataEntity(
        var url: String? = null,
        var format: String? = null
) : RealmObject()
