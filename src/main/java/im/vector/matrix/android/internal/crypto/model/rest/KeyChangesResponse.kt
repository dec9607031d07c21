package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json

data class KeyChangesResponse(
        /** The users whose devices changed between the two sync tokens. */
        @Json(name = "changed") val changed: List<String>? = null,
        /** The users who no longer share an encrypted room. */
        @Json(name = "left") val left: List<String>? = null
)
