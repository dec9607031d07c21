package im.vector.matrix.android.api.pushrules.rest

import com.squareup.moshi.Json

/**
 * One condition of a push rule; which fields are set depends on the kind.
 */
data class PushCondition(
        /**
         * event_match, contains_display_name, room_member_count or sender_notification_permission.
         */
        @Json(name = "kind")
        val kind: String,
        /**
         * The dot-separated path of the event field to match, or the notification permission key.
         */
        @Json(name = "key")
        val key: String? = null,
        /**
         * The glob for event_match.
         */
        @Json(name = "pattern")
        val pattern: String? = null,
        /**
         * The member count comparison for room_member_count, such as "2" or ">=10".
         */
        @Json(name = "is")
        val iz: String? = null
)
