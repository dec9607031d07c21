package im.vector.matrix.android.internal.session.user.accountdata

import com.squareup.moshi.Json
import im.vector.matrix.android.api.util.JsonDict

/** The content of m.ignored_user_list: the ignored users' ids, each to an empty object. */
internal data class IgnoredUsersContent(
        @Json(name = "ignored_users") val ignoredUsers: Map<String, JsonDict>
) {
    companion object {
        fun createWithUserIds(userIds: List<String>) = IgnoredUsersContent(userIds.associateWith { emptyMap<String, Any>() })
    }
}
