/*
 * The JSON body of a content report, which sends the score and reason under these exact keys.
 */
package im.vector.matrix.android.internal.session.room.reporting

import com.squareup.moshi.Json

internal data class ReportContentBody(
        // -100 is the most offensive, 0 inoffensive
        @Json(name = "score") val score: Int,
        @Json(name = "reason") val reason: String
)
