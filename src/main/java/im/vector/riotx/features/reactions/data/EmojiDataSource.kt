package im.vector.riotx.features.reactions.data

import android.content.res.Resources
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import im.vector.riotx.R
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The emojis that the reaction picker offers, read once from the app's raw data.
 */
@Singleton
class EmojiDataSource @Inject constructor(resources: Resources) {

    val rawData: EmojiData = resources.openRawResource(R.raw.emoji_picker_datasource)
            .use { input ->
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                moshi.adapter(EmojiData::class.java).fromJson(input.bufferedReader().readText())
            }
            ?: EmojiData(emptyList(), emptyMap())

    /**
     * The emojis whose name or a keyword contains [query], ignoring case.
     */
    fun filterWith(query: String): List<EmojiItem> {
        return rawData.emojis.values.filter { emojiItem ->
            emojiItem.name.contains(query, true) || emojiItem.keywords.any { it.contains(query, true) }
        }
    }
}
