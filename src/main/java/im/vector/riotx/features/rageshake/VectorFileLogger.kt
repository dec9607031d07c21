/*
 * Feeds each accepted Timber line through a private java.util.logging Logger to a FileHandler that
 * rotates up to seven files of 20 MB under cacheDir/logs. log filters the line, prefixes the
 * priority letter and the tag, and flushes. getLogFiles flushes too, then lists the non-empty
 * files for a bug report. If the directory or the handler can't be made, fileHandler stays null,
 * the logger has no handler, and lines are dropped quietly.
 */
package im.vector.riotx.features.rageshake

import android.content.Context
import android.util.Log
import im.vector.riotx.features.settings.VectorPreferences
import timber.log.Timber
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.FileHandler
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Writes the app's log lines (a [Timber] tree, planted as the app starts) to rotating files in the cache, so that a
 * bug report can join them.
 * Debug lines are kept only when the user allowed extended logging.
 */
@Singleton
class VectorFileLogger @Inject constructor(val context: Context, private val vectorPreferences: VectorPreferences) : Timber.Tree() {

    companion object {
        private const val LOG_SIZE_BYTES = 20 * 1024 * 1024 // 20MB
        private const val LOG_ROTATION_COUNT = 7
    }

    /**
     * Turning off the parent handlers keeps these lines off the root logger's output, so they
     * reach only the file.
     */
    private val logger = Logger.getLogger(context.packageName + ".file").apply { useParentHandlers = false }
    private val logDirectory = File(context.cacheDir, "logs")
    private val fileHandler: FileHandler? = runCatching {
        logDirectory.mkdirs()
        // %g becomes the rotation index, and index 0 is the file being written. When that file
        // passes LOG_SIZE_BYTES, the files shift up by one index.
        FileHandler(logDirectory.absolutePath + "/" + context.packageName + ".%g.txt", LOG_SIZE_BYTES, LOG_ROTATION_COUNT).apply {
            formatter = LogFormatter()
            level = Level.ALL
        }
    }.onSuccess { logger.addHandler(it) }.getOrNull()

    // Timber's message already ends with the throwable's stack trace
    public override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // VERBOSE and DEBUG are dropped unless extended logging is allowed. INFO and above always
        // pass.
        if (priority <= Log.DEBUG && !vectorPreferences.labAllowedExtendedLogging()) return
        logger.log(Level.INFO, "${priorityLetter(priority)}/${tag ?: "Vector"}: $message")
        fileHandler?.flush()
    }

    /**
     * The log files, newest first.
     */
    fun getLogFiles(): List<File> {
        fileHandler?.flush()
        // Absent indexes are skipped, and so are empty ones.
        return (0 until LOG_ROTATION_COUNT)
                .map { File(logDirectory, "${context.packageName}.$it.txt") }
                .filter { it.exists() && it.length() > 0 }
    }

    private fun priorityLetter(priority: Int) = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG   -> "D"
        Log.INFO    -> "I"
        Log.WARN    -> "W"
        Log.ERROR   -> "E"
        else        -> "A"
    }

    private class LogFormatter : Formatter() {
        private val dateFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)

        override fun format(record: LogRecord): String {
            val thrown = record.thrown?.let { t -> StringWriter().also { t.printStackTrace(PrintWriter(it)) }.toString() } ?: ""
            return "${dateFormat.format(Date(record.millis))} ${record.message}\n$thrown"
        }
    }
}
