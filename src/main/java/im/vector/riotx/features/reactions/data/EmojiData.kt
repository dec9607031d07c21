package im.vector.riotx.features.reactions.data

/**
 * The emoji picker's data: its categories, each naming its emojis, and the emojis by id.
 */
data class EmojiData(
        val categories: List<EmojiCategory>,
        val emojis: Map<String, EmojiItem>
)

data class EmojiCategory(
        val id: String,
        val name: String,
        val emojis: List<String>
)

data class EmojiItem(
        val name: String,
        val unicode: String,
        val keywords: List<String> = emptyList()
)
