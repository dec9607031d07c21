package im.vector.riotx.core.date

import android.content.Context
import android.text.format.DateFormat
import im.vector.riotx.core.resources.LocaleProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Formats the times that the lists and the timeline show, in the user's locale and 12/24-hour choice.
 */
class VectorDateFormatter @Inject constructor(private val context: Context,
                                              private val localeProvider: LocaleProvider) {

    /** The hour of [time] (epoch milliseconds), e.g. "14:05" or "2:05 PM". */
    fun formatMessageHour(time: Long): String {
        val pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a"
        return format(time, pattern)
    }

    /** The day of [time], with its week day, e.g. "Tue 15 Dec". */
    fun formatMessageDay(time: Long): String {
        return format(time, DateFormat.getBestDateTimePattern(localeProvider.current(), "EEEdMMM"))
    }

    /**
     * [time] as a list shows it: the hour for today, the day and month for another day of this year,
     * the full date for an earlier year; "" for no time.
     */
    fun formatRelativeDateTime(time: Long?): String {
        if (time == null) return ""
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        return when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR)               ->
                format(time, DateFormat.getBestDateTimePattern(localeProvider.current(), "dMMMyyyy"))
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) ->
                format(time, DateFormat.getBestDateTimePattern(localeProvider.current(), "dMMM"))
            else                                                            -> formatMessageHour(time)
        }
    }

    private fun format(time: Long, pattern: String): String {
        return SimpleDateFormat(pattern, localeProvider.current()).format(Date(time))
    }
}
