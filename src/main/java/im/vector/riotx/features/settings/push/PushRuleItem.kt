/*
 * Epoxy model showing one push rule as raw text in item_pushrule_raw.
 */
package im.vector.riotx.features.settings.push

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import im.vector.matrix.android.api.pushrules.rest.PushRule
import im.vector.riotx.R
import im.vector.riotx.core.epoxy.VectorEpoxyHolder
import im.vector.riotx.core.epoxy.VectorEpoxyModel

/**
 * A push rule as it stands: its id, whether it is on, its conditions and its actions.
 */
@EpoxyModelClass(layout = R.layout.item_pushrule_raw)
abstract class PushRuleItem : VectorEpoxyModel<PushRuleItem.Holder>() {

    @EpoxyAttribute
    lateinit var pushRule: PushRule

    override fun bind(holder: Holder) {
        holder.ruleId.text = pushRule.ruleId
        // A disabled rule's id is drawn at half opacity.
        holder.ruleId.alpha = if (pushRule.enabled) 1f else 0.5f
        // Each condition becomes one line of its non-null kind, key and pattern, joined by spaces;
        // for example, kind k with no key and pattern p gives "k p". With no conditions, the
        // rule's own pattern is shown, or an empty text if that is null too.
        holder.description.text = pushRule.conditions.orEmpty()
                .joinToString("\n") { listOfNotNull(it.kind, it.key, it.pattern).joinToString(" ") }
                .ifEmpty { pushRule.pattern ?: "" }
        // The actions are joined with ", " using each action's toString.
        holder.actions.text = pushRule.actions.joinToString(", ")
    }

    class Holder : VectorEpoxyHolder() {
        val ruleId by bind<TextView>(R.id.pushRuleId)
        val description by bind<TextView>(R.id.pushRuleDescription)
        val actions by bind<TextView>(R.id.pushRuleActions)
    }
}
