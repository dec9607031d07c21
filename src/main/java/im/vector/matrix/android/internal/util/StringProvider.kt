/*
 * Reads strings from the Resources it is given, so callers need only a resource id, plus format
 * arguments when the string has placeholders.
 */
package im.vector.matrix.android.internal.util

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import javax.inject.Inject

/**
 * The library's strings, read from the app's resources.
 */
internal class StringProvider @Inject constructor(private val resources: Resources) {

    fun getString(@StringRes resId: Int): String {
        return resources.getString(resId)
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String {
        return resources.getString(resId, *formatArgs)
    }

    /**
     * quantity only picks the plural form under the locale's rules; to show the number in the
     * text, it must also be among formatArgs.
     */
    fun getQuantityString(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any?): String {
        return resources.getQuantityString(resId, quantity, *formatArgs)
    }
}
