package im.vector.matrix.android.internal.crypto.model.rest

import com.squareup.moshi.Json

data class SendToDeviceBody(
        /** The contents, by user id then device id ("*" for all the user's devices). */
        @Json(name = "messages") val messages: Map<String, Map<String, Any>>?
)
