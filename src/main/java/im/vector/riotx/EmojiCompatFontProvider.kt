package im.vector.riotx

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Receives the emoji font that the app asks the font provider for at its start, and hands it to the views that wait for it.
 */
@Singleton
class EmojiCompatFontProvider @Inject constructor() : FontsContractCompat.FontRequestCallback() {

    var typeface: Typeface? = null
        set(value) {
            if (value != field) {
                field = value
                listeners.forEach { it.compatibilityFontUpdate(value) }
            }
        }

    private val listeners = ArrayList<FontProviderListener>()

    override fun onTypefaceRetrieved(typeface: Typeface) {
        this.typeface = typeface
    }

    override fun onTypefaceRequestFailed(reason: Int) {
        // The system font is used
    }

    fun addListener(listener: FontProviderListener) {
        if (listener !in listeners) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: FontProviderListener) {
        listeners.remove(listener)
    }

    interface FontProviderListener {
        fun compatibilityFontUpdate(typeface: Typeface?)
    }
}
