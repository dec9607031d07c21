/*
 * Builds one check-box row per policy for an Epoxy list and passes ticks and taps on to a
 * listener. setData stores the policies and the accepted names and then asks for a rebuild, and
 * buildModels reads them back from those fields.
 */
package im.vector.riotx.features.login.terms

import com.airbnb.epoxy.EpoxyController
import im.vector.riotx.features.terms.TermItem_
import javax.inject.Inject

/**
 * The policies of a registration's terms stage, each with its check box.
 */
class PolicyController @Inject constructor() : EpoxyController() {

    interface PolicyControllerListener {
        fun setChecked(localizedFlowDataLoginTerms: LocalizedFlowDataLoginTerms, isChecked: Boolean)
        fun openPolicy(localizedFlowDataLoginTerms: LocalizedFlowDataLoginTerms)
    }

    /**
     * Read when a row is ticked or tapped, not when it is built, so with no listener set those
     * events are ignored.
     */
    var listener: PolicyControllerListener? = null

    private var policies: List<LocalizedFlowDataLoginTerms> = emptyList()
    private var accepted: Set<String> = emptySet()

    fun setData(policies: List<LocalizedFlowDataLoginTerms>, accepted: Set<String>) {
        this.policies = policies
        this.accepted = accepted
        requestModelBuild()
    }

    override fun buildModels() {
        // Each row's id is its policy name, and its label falls back to that name when no
        // translation was found.
        policies.forEach { policy ->
            TermItem_()
                    .id(policy.policyName)
                    .checked(policy.policyName in accepted)
                    .name(policy.localizedName ?: policy.policyName)
                    .description(policy.localizedUrl)
                    .checkChangeListener { _, isChecked -> listener?.setChecked(policy, isChecked) }
                    .clickListener { _ -> listener?.openPolicy(policy) }
                    .addTo(this)
        }
    }
}
