package im.vector.matrix.android.api.session.room.model.thirdparty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One network that a third party protocol bridges to, as listed by the homeserver.
 */
@JsonClass(generateAdapter = true)
data class ThirdPartyProtocolInstance(
        /**
         * A human readable description of the instance.
         */
        @Json(name = "desc") val desc: String? = null,
        @Json(name = "icon") val icon: String? = null,
        /**
         * Preset values for the protocol's location fields.
         */
        @Json(name = "fields") val fields: Map<String, Any>? = null,
        @Json(name = "network_id") val networkId: String? = null,
        /**
         * The id to pass as third_party_instance_id when asking for this instance's public rooms.
         */
        @Json(name = "instance_id") val instanceId: String? = null,
        @Json(name = "bot_user_id") val botUserId: String? = null
)
