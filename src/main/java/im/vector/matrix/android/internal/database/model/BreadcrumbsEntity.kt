package im.vector.matrix.android.internal.database.model

import io.realm.RealmList
import io.realm.RealmObject

/** The rooms the user opened last, most recent first (one object per session). */
internal open class BreadcrumbsEntity(
        var recentRoomIds: RealmList<String> = RealmList()
) : RealmObject()
