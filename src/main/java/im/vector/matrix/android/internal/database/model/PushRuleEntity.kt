/*
 * Stores one push rule with its conditions. The parent property is a back link that Realm fills
 * with the rule sets whose pushRules list holds this rule.
 */
package im.vector.matrix.android.internal.database.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.Index
import io.realm.annotations.LinkingObjects

/** A push rule; its actions are kept as JSON in [actionsStr]. */
internal open class PushRuleEntity(
        var actionsStr: String? = null,
        var enabled: Boolean = true,
        @Index var ruleId: String = "",
        var conditions: RealmList<PushConditionEntity>? = RealmList(),
        var pattern: String? = null
) : RealmObject() {

    @LinkingObjects("pushRules")
    val parent: RealmResults<PushRulesEntity>? = null

    companion object
}
