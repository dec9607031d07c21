/*
 * Turns an interactive-auth answer into the typed stages already done and those still to do, and
 * marks each one mandatory or optional.
 */
package im.vector.matrix.android.internal.auth.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.auth.data.LoginFlowTypes
import im.vector.matrix.android.api.auth.registration.FlowResult
import im.vector.matrix.android.api.auth.registration.Stage
import im.vector.matrix.android.api.auth.registration.TermPolicies
import im.vector.matrix.android.api.util.JsonDict
import im.vector.matrix.android.internal.auth.data.InteractiveAuthenticationFlow

/**
 * The 401 answer of user-interactive authentication: the flows, the stages done so far, and the session.
 */
@JsonClass(generateAdapter = true)
data class RegistrationFlowResponse(
        @Json(name = "flows") val flows: List<InteractiveAuthenticationFlow>? = null,
        @Json(name = "completed") val completedStages: List<String>? = null,
        @Json(name = "session") val session: String? = null,
        /** The parameters of each stage, by stage type. */
        @Json(name = "params") val params: JsonDict? = null
)

/**
 * Each stage type is handled once, in the order it first appears across the flows. Its params come
 * from the entry of params under the same type.
 */
internal fun RegistrationFlowResponse.toFlowResult(): FlowResult {
    val missingStages = mutableListOf<Stage>()
    val completedStages = mutableListOf<Stage>()
    flows.orEmpty().flatMap { it.stages.orEmpty() }.distinct().forEach { type ->
        val isMandatory = flows.orEmpty().all { type in it.stages.orEmpty() }
        val stageParams = params?.get(type) as? Map<*, *>
        val stage = when (type) {
            // A missing or non-string public key becomes an empty string, and missing policies
            // become an empty map.
            LoginFlowTypes.RECAPTCHA      -> Stage.ReCaptcha(isMandatory, stageParams?.get("public_key") as? String ?: "")
            LoginFlowTypes.DUMMY          -> Stage.Dummy(isMandatory)
            LoginFlowTypes.TERMS          -> Stage.Terms(isMandatory, stageParams?.get("policies") as? TermPolicies ?: emptyMap<String, Any>())
            LoginFlowTypes.EMAIL_IDENTITY -> Stage.Email(isMandatory)
            LoginFlowTypes.MSISDN         -> Stage.Msisdn(isMandatory)
            else                          -> Stage.Other(isMandatory, type, stageParams)
        }
        // A missing completed list puts every stage among the missing ones.
        if (type in this.completedStages.orEmpty()) completedStages += stage else missingStages += stage
    }
    return FlowResult(missingStages = missingStages, completedStages = completedStages)
}
