package im.vector.riotx.features.settings.locale

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import javax.inject.Inject

class SystemLocaleProvider @Inject constructor(private val context: Context) {

    /**
     * The locale of the system, whatever language the app was set to.
     */
    fun getSystemLocale(): Locale {
        return ConfigurationCompat.getLocales(context.applicationContext.resources.configuration)[0]
                ?: Locale.getDefault()
    }
}
