package im.vector.matrix.android.internal.database.model

import io.realm.RealmObject

/** One condition of a push rule; [iz] holds the "is" of a member count condition. */
internal open class PushConditionEntity(
        var kind: String = "",
        var key: String? = null,
        var pattern: String? = null,
        var iz: String? = null
) : RealmObject() {
    companion object
}
