package im.vector.matrix.android.api.pushrules.rest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A push rule as the homeserver sends it in the push rules account data.
 */
@JsonClass(generateAdapter = true)
data class PushRule(
        /**
         * What to do when the rule matches: strings such as "notify", or objects such as {"set_tweak": "sound"}.
         */
        @Json(name = "actions")
        val actions: List<Any>,
        /**
         * Whether the rule is one of the server's predefined rules.
         */
        @Json(name = "default")
        val default: Boolean? = false,
        @Json(name = "enabled")
        val enabled: Boolean,
        @Json(name = "rule_id")
        val ruleId: String,
        /**
         * For override and underride rules: all must hold for the rule to match.
         */
        @Json(name = "conditions")
        val conditions: List<PushCondition>? = null,
        /**
         * For content rules: the glob matched against the message body.
         */
        @Json(name = "pattern")
        val pattern: String? = null
)
