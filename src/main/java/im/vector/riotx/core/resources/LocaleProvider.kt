/*
 * Gives the first locale of the resources' configuration, which is the user's top choice.
 */
package im.vector.riotx.core.resources

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale
import javax.inject.Inject

class LocaleProvider @Inject constructor(private val resources: Resources) {

    fun current(): Locale {
        return ConfigurationCompat.getLocales(resources.configuration)[0]
    }
}
