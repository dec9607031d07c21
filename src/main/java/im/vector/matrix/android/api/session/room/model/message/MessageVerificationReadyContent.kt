/*
 * Holds the content of a verification ready room message and serves it through
 * VerificationInfoReady. The transaction id is read back from the relation's event id, and the
 * companion builds instances whose relation points at a given transaction.
 */
package im.vector.matrix.android.api.session.room.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.api.session.room.model.relation.RelationDefaultContent
import im.vector.matrix.android.internal.crypto.verification.MessageVerificationReadyFactory
import im.vector.matrix.android.internal.crypto.verification.VerificationInfoReady
import im.vector.matrix.android.internal.di.MoshiProvider

@JsonClass(generateAdapter = true)
data class MessageVerificationReadyContent(
        @Json(name = "from_device")
        override val fromDevice: String? = null,

        @Json(name = "methods")
        override val methods: List<String>? = null,

        @Json(name = "m.relates_to")
        val relatesTo: RelationDefaultContent? = null

) : VerificationInfoReady {

    /**
     * Serializes through Moshi's adapter for this class into a JSON value tree, then casts that
     * tree to Content.
     */
    override fun toEventContent(): Content? =
            MoshiProvider.providesMoshi().adapter(MessageVerificationReadyContent::class.java).toJsonValue(this) as Content

    override val transactionId: String?
        get() = relatesTo?.eventId

    companion object : MessageVerificationReadyFactory {

        /**
         * Example: create("t1", listOf("m.sas.v1"), "DEV") gives a relation of type m.reference
         * with eventId "t1", so transactionId then returns "t1".
         */
        override fun create(tid: String, methods: List<String>, fromDevice: String): VerificationInfoReady {
            return MessageVerificationReadyContent(
                    fromDevice = fromDevice,
                    methods = methods,
                    relatesTo = RelationDefaultContent(
                            type = "m.reference",
                            eventId = tid
                    )
            )
        }
    }
}
