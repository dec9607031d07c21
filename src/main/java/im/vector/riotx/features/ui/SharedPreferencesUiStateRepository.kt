/*
 * Keeps the home screen's display mode as one int under a fixed preferences key. reset removes
 * that key, so getDisplayMode falls back to 0 afterwards.
 */
package im.vector.riotx.features.ui

import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Keeps the UI state in the app's shared preferences.
 */
class SharedPreferencesUiStateRepository @Inject constructor(private val sharedPreferences: SharedPreferences) : UiStateRepository {

    override fun reset() {
        // apply changes the in-memory preferences at once and writes them to disk asynchronously.
        sharedPreferences.edit().remove(KEY_DISPLAY_MODE).apply()
    }

    override fun getDisplayMode(): Int {
        return sharedPreferences.getInt(KEY_DISPLAY_MODE, 0)
    }

    override fun storeDisplayMode(displayMode: Int) {
        sharedPreferences.edit().putInt(KEY_DISPLAY_MODE, displayMode).apply()
    }

    companion object {
        private const val KEY_DISPLAY_MODE = "UI_STATE_DISPLAY_MODE"
    }
}
