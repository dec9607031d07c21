/*
 * Login flows listed by the homeserver; a missing "flows" field decodes to null.
 */
package im.vector.matrix.android.internal.auth.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LoginFlowResponse(
        @Json(name = "flows") val flows: List<InteractiveAuthenticationFlow>? = null
)
