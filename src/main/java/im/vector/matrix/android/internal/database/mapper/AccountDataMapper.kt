/*
 * Turns a stored account data row into its event. The content is parsed from JSON text as a map
 * from String to Any.
 */
package im.vector.matrix.android.internal.database.mapper

import com.squareup.moshi.Moshi
import im.vector.matrix.android.api.session.accountdata.UserAccountDataEvent
import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.internal.database.model.UserAccountDataEntity
import com.squareup.moshi.Types
import javax.inject.Inject

internal class AccountDataMapper @Inject constructor(moshi: Moshi) {

    private val adapter = moshi.adapter<Content>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    fun map(entity: UserAccountDataEntity): UserAccountDataEvent {
        // A null type becomes "". A null content text, or JSON that parses to null, becomes an
        // empty map.
        return UserAccountDataEvent(
                type = entity.type ?: "",
                content = entity.contentStr?.let { adapter.fromJson(it) }.orEmpty()
        )
    }
}
