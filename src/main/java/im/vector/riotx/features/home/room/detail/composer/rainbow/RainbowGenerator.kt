package im.vector.riotx.features.home.room.detail.composer.rainbow

import android.graphics.Color
import javax.inject.Inject

/** Colours a message as a rainbow: each character in its own colour, the hue going round once over the text, as HTML. */
class RainbowGenerator @Inject constructor() {

    fun generate(text: String): String {
        val characters = text.codePoints().toArray().map { String(Character.toChars(it)) }
        if (characters.isEmpty()) return ""
        return characters.mapIndexed { index, character ->
            if (character.isBlank()) {
                character
            } else {
                val color = Color.HSVToColor(floatArrayOf(index * 360f / characters.size, 1f, 1f)) and 0xFFFFFF
                "<font color=\"#${"%06X".format(color)}\">${escape(character)}</font>"
            }
        }.joinToString("")
    }

    private fun escape(character: String) = when (character) {
        "<"  -> "&lt;"
        ">"  -> "&gt;"
        "&"  -> "&amp;"
        "\"" -> "&quot;"
        else -> character
    }
}
