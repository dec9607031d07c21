/*
 * Checks the three forms of VectorDateFormatter's relative date-time. A time today gives the same
 * text as the message hour. An earlier day this year gives the short month and the day. A day in
 * an earlier year adds the year, and null gives an empty string. The helper time builds timestamps
 * relative to now. The expected strings come from the same Calendar with Locale.US, to match the
 * en-rUS configuration.
 */
package im.vector.riotx.core.date

import im.vector.riotx.core.resources.LocaleProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "en-rUS")
class VectorDateFormatterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val formatter = VectorDateFormatter(context, LocaleProvider(context.resources))

    /**
     * Takes the current moment, moves it back yearsAgo years, sets hour:minute and moves it
     * daysAgo days within the same year. For example, on day 2 of the year with daysAgo 3, day 2
     * is not above 3, so the result is day 5 rather than a day of last year.
     */
    private fun time(yearsAgo: Int, daysAgo: Int, hour: Int, minute: Int): Long {
        return Calendar.getInstance().apply {
            add(Calendar.YEAR, -yearsAgo)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            // stay in this year when going back a day in the first days of January
            if (daysAgo > 0) set(Calendar.DAY_OF_YEAR, if (get(Calendar.DAY_OF_YEAR) > daysAgo) get(Calendar.DAY_OF_YEAR) - daysAgo else get(Calendar.DAY_OF_YEAR) + daysAgo)
        }.timeInMillis
    }

    @Test
    fun relativeDatesShowTheHourTodayTheDayThisYearAndTheFullDateBefore() {
        // The expected month names below are built with Locale.US, so the default locale is pinned
        // to the same one.
        Locale.setDefault(Locale.US)
        val today = time(0, 0, 14, 5)
        assertEquals(formatter.formatMessageHour(today), formatter.formatRelativeDateTime(today))
        // Three days away from today but in the same year: back three days, or forward three when
        // today is among the first three days of January.
        val thisYear = time(0, 3, 9, 30)
        val day = Calendar.getInstance().apply { timeInMillis = thisYear }
        assertEquals("${day.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)} ${day.get(Calendar.DAY_OF_MONTH)}",
                formatter.formatRelativeDateTime(thisYear))
        val lastYear = time(1, 0, 9, 30)
        val then = Calendar.getInstance().apply { timeInMillis = lastYear }
        assertEquals("${then.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)} ${then.get(Calendar.DAY_OF_MONTH)}, ${then.get(Calendar.YEAR)}",
                formatter.formatRelativeDateTime(lastYear))
        assertEquals("", formatter.formatRelativeDateTime(null))
    }
}
