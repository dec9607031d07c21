package im.vector.matrix.android.api.session.room.model.thirdparty

import com.squareup.moshi.Json

/** A third-party network bridged by the homeserver, and its instances. */
data class ThirdPartyProtocol(
        @Json(name = "user_fields") val userFields: List<String>? = null,
        @Json(name = "location_fields") val locationFields: List<String>? = null,
        @Json(name = "icon") val icon: String? = null,
        @Json(name = "field_types") val fieldTypes: Map<String, Any>? = null,
        @Json(name = "instances") val instances: List<ThirdPartyProtocolInstance>? = null
)
