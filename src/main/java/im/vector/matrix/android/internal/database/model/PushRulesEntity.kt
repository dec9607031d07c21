package im.vector.matrix.android.internal.database.model

import im.vector.matrix.android.api.pushrules.RuleSetKey
import io.realm.RealmList
import io.realm.RealmObject

/** The push rules of one kind (override, content, room, sender, underride) in one scope ("global"). */
internal open class PushRulesEntity(
        var scope: String = "",
        var pushRules: RealmList<PushRuleEntity> = RealmList()
) : RealmObject() {

    private var kindStr: String = RuleSetKey.CONTENT.name

    var kind: RuleSetKey
        get() = RuleSetKey.valueOf(kindStr)
        set(value) {
            kindStr = value.name
        }

    companion object
}
