/*
 * Converts between dp, sp and pixels using the current display metrics. toInt truncates toward
 * zero, so at density 2.625, 10 dp gives 26 px (26.25), and 26 px gives back 9 dp (9.9).
 */
package im.vector.riotx.core.utils

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.Px
import javax.inject.Inject

class DimensionConverter @Inject constructor(val resources: Resources) {

    @Px
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }

    @Px
    fun spToPx(sp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics).toInt()
    }

    fun pxToDp(@Px px: Int): Int {
        return (px.toFloat() / resources.displayMetrics.density).toInt()
    }
}
