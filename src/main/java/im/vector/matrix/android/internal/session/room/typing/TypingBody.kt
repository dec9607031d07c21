/*
 * Request body of a typing notification, serialized by Moshi as "typing" and "timeout".
 */
package im.vector.matrix.android.internal.session.room.typing

import com.squareup.moshi.Json

internal data class TypingBody(
        @Json(name = "typing") val typing: Boolean,
        // in milliseconds
        @Json(name = "timeout") val timeout: Int?
)
