package im.vector.riotx.core.resources

import android.content.res.Resources
import androidx.annotation.ArrayRes
import javax.inject.Inject

class StringArrayProvider @Inject constructor(private val resources: Resources) {

    /**
     * The string array of [resId], in the current locale.
     */
    fun getStringArray(@ArrayRes resId: Int): Array<String> {
        return resources.getStringArray(resId)
    }
}
