package im.vector.matrix.android.api.session.room.model.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Content of an m.call.candidates event: ICE candidates for an ongoing call.
 */
data class CallCandidatesContent(
        @Json(name = "call_id") val callId: String,
        @Json(name = "candidates") val candidates: List<Candidate>,
        @Json(name = "version") val version: Int
) {

    @JsonClass(generateAdapter = true)
    data class Candidate(
            /**
             * The media stream identifier that the candidate is for.
             */
            @Json(name = "sdpMid") val sdpMid: String,
            /**
             * The index of the SDP m line that the candidate is for.
             */
            @Json(name = "sdpMLineIndex") val sdpMLineIndex: String,
            /**
             * The SDP a line of the candidate.
             */
            @Json(name = "candidate") val candidate: String
    )
}
