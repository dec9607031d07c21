package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent

/**
 * Content of an m.key.verification.start event sent in a room.
 */
@JsonClass(generateAdapter = true)
data class MessageVerificationStartContent(
        @Json(name = "from_device") val fromDevice: String?,
        @Json(name = "hashes") val hashes: List<String>?,
        @Json(name = "key_agreement_protocols") val keyAgreementProtocols: List<String>?,
        @Json(name = "message_authentication_codes") val messageAuthenticationCodes: List<String>?,
        @Json(name = "short_authentication_string") val shortAuthenticationStrings: List<String>?,
        @Json(name = "method") val method: String?,
        @Json(name = "m.relates_to") val relatesTo: RelationDefaultContent?,
        /**
         * The shared secret of a QR code verification.
         */
        @Json(name = "secret") val sharedSecret: String?
)
