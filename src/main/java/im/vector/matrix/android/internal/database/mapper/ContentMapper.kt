/*
 * Converts event content between a map and JSON text with a Moshi adapter for a map from String to
 * Any. Both directions map null to null.
 */
package im.vector.matrix.android.internal.database.mapper

import im.vector.matrix.android.api.session.events.model.Content
import im.vector.matrix.android.internal.di.MoshiProvider
import com.squareup.moshi.Types

/** Stores a content as its JSON text, and reads it back. */
internal object ContentMapper {

    private val moshi = MoshiProvider.providesMoshi()
    private val adapter = moshi.adapter<Content>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    fun map(content: String?): Content? {
        // Malformed JSON makes Moshi throw here; nothing catches it.
        return content?.let { adapter.fromJson(it) }
    }

    fun map(content: Content?): String? {
        return content?.let { adapter.toJson(it) }
    }
}
