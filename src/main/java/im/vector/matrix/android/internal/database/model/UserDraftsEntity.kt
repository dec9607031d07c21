package im.vector.matrix.android.internal.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects

/** The drafts of a room, the last one being the current draft. */
internal open class UserDraftsEntity(var userDrafts: RealmList<DraftEntity> = RealmList()) : RealmObject() {

    @LinkingObjects("userDrafts")
    val roomSummaryEntity: RealmResults<RoomSummaryEntity>? = null

    companion object
}
