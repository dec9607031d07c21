package im.vector.matrix.android.api.pushrules.rest

import com.squareup.moshi.Json

/**
 * The user's push rules, by scope, as the homeserver gives them in the m.push_rules account data.
 */
data class GetPushRulesResponse(
        @Json(name = "global") val global: RuleSet,
        @Json(name = "device") val device: RuleSet? = null
)
