package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** The since token of the next /sync (one object per session). */
internal open class SyncEntity(var nextBatch: String? = null,
                               @PrimaryKey var id: Long = 0
) : RealmObject()
