package im.vector.matrix.android.internal.session.sync.model.accountdata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.pushrules.rest.GetPushRulesResponse

/**
 * "type" defaults to "m.push_rules". "content" has no default and must be present.
 */
@JsonClass(generateAdapter = true)
data class UserAccountDataPushRules(
        @Json(name = "type") override val type: String = "m.push_rules",
        @Json(name = "content") val content: GetPushRulesResponse
) : UserAccountData()
