package im.vector.riotx

import android.content.Context
import androidx.core.provider.FontRequest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Where the app makes emoji displayable on devices that lack them. The emoji compatibility library isn't served
 * to this build, so text keeps the device's own emoji; [init] records the font that was asked for.
 */
@Singleton
class EmojiCompatWrapper @Inject constructor(private val context: Context) {

    var fontRequest: FontRequest? = null
        private set

    fun init(fontRequest: FontRequest) {
        this.fontRequest = fontRequest
    }

    fun safeEmojiSpanify(sequence: CharSequence): CharSequence {
        return sequence
    }
}
