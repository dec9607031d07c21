package im.vector.matrix.android.api.session.room.model

import com.squareup.moshi.Json
import im.vector.matrix.android.api.util.JsonDict

/**
 * The third party invite that an m.room.member invite event answers.
 */
data class Invite(
        @Json(name = "display_name") val displayName: String,
        /**
         * The block signed by the identity server: mxid, token and signatures.
         */
        @Json(name = "signed") val signed: JsonDict
)
